/*
 * Shows a daily program: circuit and day selectors, two time intervals and a copy parameter as
 * shared APParUSER components, plus a 24-hour strip. The strip only draws what setValue last
 * stored, so the hour values must be pushed into it. The constructor and the Add methods write
 * into Kolumna1 to Kolumna3, which exist only when kolumny is true.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel programów dobowych: obwód i dzień, dwa przedziały czasowe, kopiowanie programu
 * i rysunek doby z zaznaczonymi przedziałami.
 */
public class JProgramPanel extends JParamPanel
 {
	public JOknoProgramu OknoProgramu=new JOknoProgramu();

	// rysunek 24 godzin doby z przedziałami [G1,G2) i [G3,G4)
	public static class JOknoProgramu extends JComponent
	 {
	  /**
	   * The values are hours, and each interval is half-open: G1 6 and G2 8 mark hours 6 and 7
	   * only, and an end not above its start marks nothing.
	   */
	  public int G1,G2,G3,G4;

	  public JOknoProgramu()
	   {
		setPreferredSize(new Dimension(340,60));
		setMaximumSize(new Dimension(340,60));
		setAlignmentX(LEFT_ALIGNMENT);
	   }

	  public void setValue(int g1, int g2, int g3, int g4)
	   {
		G1=g1; G2=g2; G3=g3; G4=g4;
		repaint();
	   }

	  public boolean Zaznaczona(int godzina)
	   {
		return (godzina>=G1 && godzina<G2) || (godzina>=G3 && godzina<G4);
	   }

	  protected void paintComponent(Graphics g)
	   {
		// Cells are 12 px wide on a 13 px pitch from x 10, so hour 23 ends at 321, inside the 340
		// px width; a label goes under every third hour.
		for(int i=0;i<24;i++)
		 {
		  g.setColor(Zaznaczona(i)?Color.red:Color.lightGray);
		  g.fillRect(10+i*13,10,12,24);
		  g.setColor(Color.black);
		  if(i%3==0)
			 g.drawString(""+i,10+i*13,50);
		 }
	   }
	 }

	public JProgramPanel(int numer, String nazwa, boolean serwis, boolean kolumny, int hObwod, int hDzien)
	 {
	  super(numer,serwis,kolumny,nazwa);
	  Kolumna1.add(ApletUSER.SerwerMDB.getParametr(hObwod));
	  Kolumna1.add(ApletUSER.SerwerMDB.getParametr(hDzien));
	  Kolumna2.add(new JLabel("Program dobowy"));
	  Kolumna2.add(OknoProgramu);
	 }

	/**
	 * Each int argument is a handle, that is, an index returned by SerwerMDB.AddParametr.
	 */
	void AddPrzedzial(String opis, int godzOd, int minOd, int godzDo, int minDo)
	 {
	  JPanel Wiersz=new JPanel(new FlowLayout(FlowLayout.LEFT,2,2));
	  Wiersz.setBackground(ApletUSER.KOLOR_TLA);
	  Wiersz.setAlignmentX(LEFT_ALIGNMENT);
	  Wiersz.setMaximumSize(new Dimension(360,32));
	  Wiersz.add(new JLabel(opis+" od"));
	  Wiersz.add(ApletUSER.SerwerMDB.getParametr(godzOd));
	  Wiersz.add(ApletUSER.SerwerMDB.getParametr(minOd));
	  Wiersz.add(new JLabel("do"));
	  Wiersz.add(ApletUSER.SerwerMDB.getParametr(godzDo));
	  Wiersz.add(ApletUSER.SerwerMDB.getParametr(minDo));
	  Kolumna1.add(Wiersz);
	 }

	public void AddPrzedzial1(int godzOd, int minOd, int godzDo, int minDo)
	 {
	  AddPrzedzial("I przedział",godzOd,minOd,godzDo,minDo);
	 }

	public void AddPrzedzial2(int godzOd, int minOd, int godzDo, int minDo)
	 {
	  AddPrzedzial("II przedział",godzOd,minOd,godzDo,minDo);
	 }

	public void AddKopiowanie(int h)
	 {
	  Kolumna3.add(ApletUSER.SerwerMDB.getParametr(h));
	 }
 }
