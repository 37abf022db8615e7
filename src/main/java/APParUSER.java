/*
 * Shows one controller register as a labelled value and, when the parameter is editable, lets a
 * click change it. Each read cycle calls Aktualizacja, which takes the cached register value from
 * ApletUSER.SerwerMDB and renders it through Tekst as a plain number, tenths, two digits or an
 * enumeration description. Edits go from OknoEdycji to UstawWartosc, which validates the input and
 * only queues a type 100 write. The label changes once a later cycle reads the register back.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Komponent jednego parametru sterownika: nazwa, wartość w formacie parametru i jednostka.
 * Parametr edytowalny po kliknięciu przyjmuje nową wartość i kolejkuje jej zapis (rozkaz typu 100).
 */
public class APParUSER extends JPanel
 {
	public static Color K_OPIS_PAR=new Color(0,0,128);
	public static Font FONT_OPIS_PAR=new Font("Arial",Font.PLAIN,ApletUSER.FONT_PAR_SIZE);

	public int Ster;            // indeks sterownika
	public int Rejestr;
	public boolean Serwis;      // parametr serwisowy
	public boolean Edycja;      // parametr edytowalny
	public boolean Status=true; // parametr aktywny
	public String Nazwa;
	public String Jednostka="";
	/**
	 * The parsed input is compared with these after scaling, so for format 1 they are in tenths:
	 * Min 0 and Max 900 mean 0.0 to 90.0.
	 */
	public int Min,Max;         // zakres w jednostkach rejestru
	public int Format;          // 0 - liczba, 1 - dziesiąte, 3 - dwie cyfry
	/**
	 * When Wartosci is set the parameter is enumerated, and Wartosci[i] and Opisy[i] must stay
	 * paired by index.
	 */
	public int[] Wartosci;      // parametr wyliczeniowy: wartości
	public String[] Opisy;      //                        i ich opisy
	public String Help="";
	/**
	 * Stays false until the first cycle in which the controller was read, so the label keeps
	 * showing "---" and the edit dialog gets no preset value.
	 */
	public boolean Odczytany=false;
	public int Wartosc;
	JLabel OpisPar;
	JLabel WartoscPar=new JLabel("---");

	// parametr wyliczeniowy
	public APParUSER(int ster, boolean serwis, boolean edycja, boolean opis, String nazwa,
					 int[] wartosci, String[] opisy, int rejestr)
	 {
	  // The range is taken from the first and last entry, so an empty array throws here;
	  // enumerated input is later matched against Opisy, not checked against this range.
	  this(ster,serwis,edycja,opis,nazwa,"",rejestr,wartosci[0],wartosci[wartosci.length-1],0);
	  Wartosci=wartosci;
	  Opisy=opisy;
	 }

	// parametr liczbowy
	public APParUSER(int ster, boolean serwis, boolean edycja, boolean opis, String nazwa,
					 String jednostka, int rejestr, int min, int max, int format)
	 {
	  Ster=ster; Serwis=serwis; Edycja=edycja; Nazwa=nazwa; Jednostka=jednostka;
	  Rejestr=rejestr; Min=min; Max=max; Format=format;
	  setLayout(new BorderLayout(4,0));
	  setBackground(ApletUSER.KOLOR_TLA);
	  setAlignmentX(LEFT_ALIGNMENT);
	  // The name label is optional; without it the value alone fills the panel.
	  if(opis)
	   {
		OpisPar=new JLabel(nazwa);
		OpisPar.setFont(FONT_OPIS_PAR);
		OpisPar.setForeground(K_OPIS_PAR);
		OpisPar.setPreferredSize(new Dimension(200,22));
		add(OpisPar,BorderLayout.WEST);
	   }
	  WartoscPar.setFont(FONT_OPIS_PAR.deriveFont(Font.BOLD));
	  add(WartoscPar,BorderLayout.CENTER);
	  // Only editable parameters get the hand cursor and the click listener.
	  if(edycja)
	   {
		setCursor(new Cursor(Cursor.HAND_CURSOR));
		addMouseListener(new MouseAdapter()
		 {
		  public void mouseClicked(MouseEvent e) {OknoEdycji();}
		 });
	   }
	  setMaximumSize(new Dimension(360,28));
	 }

	public void setHelp(String help)
	 {
	  Help=help;
	  setToolTipText(help);
	 }

	// tekst wartości w formacie parametru
	public String Tekst(int wartosc)
	 {
	  // An enumerated value with no matching entry falls back to its plain number.
	  if(Wartosci!=null)
	   {
		for(int i=0;i<Wartosci.length;i++)
		  if(Wartosci[i]==wartosc)
			 return Opisy[i];
		return ""+wartosc;
	   }
	  // The sign is kept apart so small negatives render correctly: 235 gives "23.5" and -5 gives
	  // "-0.5".
	  if(Format==1)
		 return (wartosc<0?"-":"")+Math.abs(wartosc)/10+"."+Math.abs(wartosc)%10;
	  if(Format==3)
		 return String.format("%02d",wartosc);
	  return ""+wartosc;
	 }

	public void setStatus(boolean status)
	 {
	  Status=status;
	  // A service parameter stays hidden outside service mode even when it is active.
	  setVisible(Status && (!Serwis || ApletUSER.TrybSerwis()));
	 }

	// odświeżenie wartości i widoczności po odczycie sterownika
	public void Aktualizacja()
	 {
	  // Visibility is rechecked on every cycle because service mode may have changed since the
	  // last one.
	  setStatus(Status);
	  // Until the controller's first read its cached registers are still zeros, so no value is
	  // shown yet.
	  if(!ApletUSER.SerwerMDB.STEROWNIKI[Ster].Odczytany)
		 return;
	  Odczytany=true;
	  Wartosc=ApletUSER.SerwerMDB.getValue(Ster,Rejestr);
	  WartoscPar.setText(Tekst(Wartosc)+" "+Jednostka);
	 }

	// okno zmiany wartości
	void OknoEdycji()
	 {
	  Object Nowa;
	  String Pytanie=Nazwa+(Help.equals("")?"":"\n"+Help);
	  if(Wartosci!=null)
		Nowa=JOptionPane.showInputDialog(this,Pytanie,Nazwa,JOptionPane.QUESTION_MESSAGE,null,Opisy,
										 Odczytany?Tekst(Wartosc):null);
	  else
		Nowa=JOptionPane.showInputDialog(this,Pytanie+"\nZakres: "+Tekst(Min)+" - "+Tekst(Max)+" "+Jednostka,
										 Odczytany?Tekst(Wartosc):"");
	  // Null means the dialog was cancelled.
	  if(Nowa==null)
		 return;
	  String Blad=UstawWartosc(Nowa.toString());
	  if(Blad!=null)
		 JOptionPane.showMessageDialog(this,Blad,Nazwa,JOptionPane.ERROR_MESSAGE);
	 }

	// sprawdzenie i zapis nowej wartości; zwraca opis błędu albo null
	public String UstawWartosc(String tekst)
	 {
	  int Nowa;
	  tekst=tekst.trim();
	  if(Wartosci!=null)
	   {
		// Enumerated input must match a description exactly after trimming; the paired number is
		// what gets written.
		for(int i=0;i<Opisy.length;i++)
		  if(Opisy[i].equals(tekst))
		   {
			ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(Ster,100,Rejestr,""+Wartosci[i]));
			return null;
		   }
		return "Nieznana wartość: "+tekst;
	   }
	  try {
		   // Format 1 accepts a comma or a dot and scales to tenths with rounding, so "23,5"
		   // becomes 235.
		   if(Format==1)
			  Nowa=(int)Math.round(Double.parseDouble(tekst.replace(',','.'))*10);
		   else
			  Nowa=Integer.parseInt(tekst);
		  }
	  catch(NumberFormatException e) {return "To nie jest liczba: "+tekst;}
	  // Out-of-range or unparsable input queues nothing and returns the message that OknoEdycji
	  // shows.
	  if(Nowa<Min || Nowa>Max)
		 return "Wartość poza zakresem "+Tekst(Min)+" - "+Tekst(Max)+" "+Jednostka;
	  ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(Ster,100,Rejestr,""+Nowa));
	  return null;
	 }
 }
