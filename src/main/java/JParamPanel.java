/*
 * Base for every view panel. Each panel registers itself by number in ApletUSER.Panele, sits
 * hidden inside ApletUSER.PanelGlowny and owns the button that brings it to the front. Pokaz hides
 * all other registered panels, shows this one and asks the applet to refresh panels and charts.
 * Subclasses use either three box columns or a BorderLayout with a bar on top. RozkazOkresu turns
 * a date field into a queued query for one calendar period.
 */
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Panel parametrów: rejestruje się w ApletUSER.Panele[numer], leży ukryty w PanelGlowny,
 * a jego klawisz KL_PARAM pokazuje go samego.
 */
public class JParamPanel extends JPanel
 {
	public int Numer;
	public boolean Serwis;       // panel serwisowy - klawisz tylko w trybie serwisowym
	public JButton KL_PARAM;
	/**
	 * Kolumna1 to Kolumna3 stay null when kolumny is false, so subclasses that fill columns need
	 * kolumny set to true.
	 */
	public JPanel Kolumna1;
	public JPanel Kolumna2;
	public JPanel Kolumna3;
	TitledBorder Ramka;

	public JParamPanel(int numer, boolean serwis, boolean kolumny, String nazwa)
	 {
	  Numer=numer;
	  Serwis=serwis;
	  Ramka=new TitledBorder(null,nazwa,TitledBorder.DEFAULT_JUSTIFICATION,
			  TitledBorder.DEFAULT_POSITION,ApletUSER.FONT_OPIS,ApletUSER.K_OPIS);
	  setBorder(Ramka);
	  setBackground(ApletUSER.KOLOR_TLA);
	  setPreferredSize(new Dimension(ApletUSER.ROZ_PGRAF_W,ApletUSER.ROZ_PGRAF_H));
	  if(kolumny)
	   {
		setLayout(new GridLayout(1,3));
		Kolumna1=NowaKolumna();
		Kolumna2=NowaKolumna();
		Kolumna3=NowaKolumna();
	   }
	  else
		setLayout(new BorderLayout());

	  KL_PARAM=new JButton(nazwa);
	  KL_PARAM.setMargin(new Insets(2,2,2,2));
	  KL_PARAM.setPreferredSize(new Dimension(ApletUSER.ROZ_KLAW_W,ApletUSER.ROZ_KLAW_H));
	  KL_PARAM.addActionListener(e -> Pokaz());

	  // A second panel with the same number replaces the first in the array; Panele and
	  // PanelGlowny must exist before any panel is built.
	  ApletUSER.Panele[numer]=this;
	  setVisible(false);
	  ApletUSER.PanelGlowny.add(this);
	 }

	JPanel NowaKolumna()
	 {
	  JPanel Kolumna=new JPanel();
	  Kolumna.setLayout(new BoxLayout(Kolumna,BoxLayout.Y_AXIS));
	  Kolumna.setBackground(ApletUSER.KOLOR_TLA);
	  add(Kolumna);
	  return Kolumna;
	 }

	// pokazanie tylko tego panelu
	public void Pokaz()
	 {
	  for(JParamPanel Panel : ApletUSER.Panele)
		if(Panel!=null && Panel!=this)
		   Panel.setVisible(false);
	  setVisible(true);
	  ApletUSER.AktualizacjaPaneli();
	  ApletUSER.AktualizacjaWykresow(true);
	 }

	// pasek nad wykresem lub tabelą
	void PasekWyboru(Component... komponenty)
	 {
	  // Placed at NORTH, so it only fits panels built without columns.
	  JPanel Wybor=new JPanel();
	  Wybor.setBackground(ApletUSER.KOLOR_TLA);
	  for(Component K : komponenty)
		 Wybor.add(K);
	  add(Wybor,BorderLayout.NORTH);
	 }

	static JButton Klawisz(String nazwa, ActionListener akcja)
	 {
	  JButton KL=new JButton(nazwa);
	  KL.addActionListener(akcja);
	  return KL;
	 }

	// zapytanie (funkcja) o okres od daty z pola do jednostki kalendarza dalej;
	// parametry: ID sterownika, początek i koniec okresu
	void RozkazOkresu(int funkcja, String pytanie, JTextField pole, String format, int jednostka)
	 {
	  // Any failure, such as unparsable text, queues nothing and reports the bad date on the
	  // status line.
	  try {
		   Calendar Data=Calendar.getInstance();
		   // The parsed date is the period start, and adding one unit of the given calendar field
		   // gives the exclusive end: "yyyy-MM" with MONTH spans from the first day of that month
		   // to the first day of the next.
		   Data.setTime(new SimpleDateFormat(format).parse(pole.getText().trim()));
		   Timestamp Od=new Timestamp(Data.getTimeInMillis());
		   Data.add(jednostka,1);
		   // The parameter order matches the placeholders sterownik=?, czas>=? and czas<? in the
		   // callers' queries.
		   ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(ApletUSER.STER,200,funkcja,pytanie,
							ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].ID,Od,new Timestamp(Data.getTimeInMillis())));
		  }
	  catch(Exception ex) {ApletUSER.LabelStatus.setText("Błędna data: "+pole.getText());}
	 }

	public void SetNazwa(String nazwa)
	 {
	  Ramka.setTitle(nazwa);
	  repaint();
	 }
 }
