/*
 * Draws a background image and, at each listed pixel position, the current value of one controller
 * register, taking the positions from a text file of "x;y;register" lines in the directory held in
 * ApletUSER.KatalogRoboczy. LadujKomponenty fills Komponenty from that file and ZapiszKomponenty
 * writes the whole list back. The two dialogs change register numbers or append entries, and both
 * save through ZapiszKomponenty. paintComponent calls Tekst for every entry on each repaint, so
 * the values shown are read from ApletUSER.SerwerMDB at paint time.
 */
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Image;
import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

/**
 * Widok układu technologicznego: obraz i wartości komponentów (x;y;rejestr w pliku komponentów).
 */
public class WizualPanel extends JPanel
 {
	/**
	 * One drawn value: X and Y are the drawString baseline position in pixels and Rejestr is the
	 * register whose value is shown there.
	 */
	public static class Komponent
	 {
	  public int X,Y,Rejestr;
	 }

	/**
	 * Kept in file order, which is also the row order of the table in DialogEditPar.
	 */
	public ArrayList<Komponent> Komponenty=new ArrayList<Komponent>();
	String PlikKomponentow;
	Image Obraz;

	public WizualPanel(String plikKomponentow, String plikObrazu)
	 {
	  // The path is built by plain concatenation with no separator added, so KatalogRoboczy must
	  // already end with one, as the paths the tests pass do.
	  PlikKomponentow=ApletUSER.KatalogRoboczy+plikKomponentow;
	  setBackground(ApletUSER.KOLOR_TLA);
	  // A missing or unreadable image is only logged, so Obraz stays null and paintComponent draws
	  // the values on the plain background.
	  try {Obraz=ImageIO.read(new File(ApletUSER.KatalogRoboczy+plikObrazu));}
	  catch(Exception e) {ApletUSER.log("Brak obrazu "+plikObrazu);}
	 }

	public void LadujKomponenty()
	 {
	  // Cleared first so that a reload replaces the list instead of appending to it. If a line
	  // fails to parse, the exception ends the loop and the entries read before it stay.
	  Komponenty.clear();
	  try {
		   for(String Linia : Files.readAllLines(new File(PlikKomponentow).toPath()))
			{
			 // For example, "120;40;4094" gives X=120, Y=40, Rejestr=4094. A line with fewer than
			 // three fields, such as a blank one, is skipped and any extra fields are ignored.
			 String[] Pola=Linia.trim().split(";");
			 if(Pola.length<3)
				continue;
			 Komponent K=new Komponent();
			 K.X=Integer.parseInt(Pola[0].trim());
			 K.Y=Integer.parseInt(Pola[1].trim());
			 K.Rejestr=Integer.parseInt(Pola[2].trim());
			 Komponenty.add(K);
			}
		  }
	  catch(Exception e) {ApletUSER.log("ERROR LadujKomponenty "+e);}
	  repaint();
	 }

	void ZapiszKomponenty()
	 {
	  try {
		   // Rewrites the whole file in UTF-8, one line per entry, in the same format
		   // LadujKomponenty reads.
		   PrintWriter Zapis=new PrintWriter(PlikKomponentow,"UTF-8");
		   for(Komponent K : Komponenty)
			  Zapis.println(K.X+";"+K.Y+";"+K.Rejestr);
		   Zapis.close();
		  }
	  catch(Exception e) {ApletUSER.log("ERROR ZapiszKomponenty "+e);}
	  repaint();
	 }

	// wartość rejestru w formacie zarejestrowanego parametru
	public String Tekst(int rejestr)
	 {
	  // Until the selected controller has been read, every value shows "---".
	  if(!ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].Odczytany)
		 return "---";
	  int Wartosc=ApletUSER.SerwerMDB.getValue(ApletUSER.STER,rejestr);
	  // Uses the first parameter bound to the same register, giving its own text form plus its
	  // unit. For example, 512 shows as "51.2 °C" in WizualTest. A register with no parameter
	  // shows the raw integer.
	  for(APParUSER Par : ApletUSER.SerwerMDB.Parametry)
		if(Par.Rejestr==rejestr)
		   return Par.Tekst(Wartosc)+" "+Par.Jednostka;
	  return ""+Wartosc;
	 }

	protected void paintComponent(Graphics g)
	 {
	  super.paintComponent(g);
	  if(Obraz!=null)
		 g.drawImage(Obraz,0,0,this);
	  g.setColor(ApletUSER.K_OPIS);
	  g.setFont(ApletUSER.FONT_PAR);
	  for(Komponent K : Komponenty)
		 g.drawString(Tekst(K.Rejestr),K.X,K.Y);
	 }

	// zmiana adresów (rejestrów) komponentów
	public void DialogEditPar()
	 {
	  // The file is loaded only when nothing has been loaded yet.
	  if(Komponenty.isEmpty())
		 LadujKomponenty();
	  DefaultTableModel Tabela=new DefaultTableModel(new String[]{"x","y","Rejestr"},0);
	  for(Komponent K : Komponenty)
		 Tabela.addRow(new Object[]{K.X,K.Y,K.Rejestr});
	  JTable Tab=new JTable(Tabela);
	  JDialog Okno=new JDialog(ApletUSER.Frame,"Adresy komponentów");
	  JButton KL_ZAPISZ=new JButton("Zapisz");
	  KL_ZAPISZ.addActionListener(e ->
	   {
		// Commits a cell that is still being edited, so the value typed last is included in what
		// is copied back.
		if(Tab.isEditing())
		   Tab.getCellEditor().stopCellEditing();
		// Rows are matched to entries by index and only the register column is copied back. A cell
		// that is not a number throws here: rows before it are already changed, and nothing is
		// saved.
		for(int i=0;i<Komponenty.size() && i<Tabela.getRowCount();i++)
		   Komponenty.get(i).Rejestr=Integer.parseInt(Tabela.getValueAt(i,2).toString().trim());
		ZapiszKomponenty();
	   });
	  Okno.add(new JScrollPane(Tab),BorderLayout.CENTER);
	  Okno.add(KL_ZAPISZ,BorderLayout.SOUTH);
	  Okno.setSize(300,300);
	  Okno.setVisible(true);
	 }

	// dodawanie nowych komponentów
	public void OknoDodawaniaKomponentow()
	 {
	  JTextField PoleX=new JTextField(),PoleY=new JTextField(),PoleRejestru=new JTextField();
	  JDialog Okno=new JDialog(ApletUSER.Frame,"Nowy komponent");
	  Okno.setLayout(new GridLayout(4,2));
	  Okno.add(new JLabel("x:")); Okno.add(PoleX);
	  Okno.add(new JLabel("y:")); Okno.add(PoleY);
	  Okno.add(new JLabel("Rejestr:")); Okno.add(PoleRejestru);
	  JButton KL_DODAJ=new JButton("Dodaj");
	  KL_DODAJ.addActionListener(e ->
	   {
		Komponent K=new Komponent();
		// A field that is not a number throws before anything is added, so neither the list nor
		// the file changes.
		K.X=Integer.parseInt(PoleX.getText().trim());
		K.Y=Integer.parseInt(PoleY.getText().trim());
		K.Rejestr=Integer.parseInt(PoleRejestru.getText().trim());
		Komponenty.add(K);
		ZapiszKomponenty();
	   });
	  Okno.add(new JLabel("")); Okno.add(KL_DODAJ);
	  Okno.setSize(260,160);
	  Okno.setVisible(true);
	 }
 }
