/*
 * Shows the selected controller's clock, number, software version, status and alarm registers as
 * text, built from the values the last read cycle cached. The clock parameters in the second
 * column are the shared APParUSER components, so they must already be registered. Adding them here
 * takes them out of any container that held them before.
 */
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Odczyt statusu sterownika: zegar, numer, wersja oprogramowania, status i alarmy.
 */
public class JOdczytuStatusPanel extends JParamPanel
 {
	public JLabel Data=new JLabel();
	public JLabel Numer=new JLabel();
	public JLabel Wersja=new JLabel();
	public JLabel StatusSter=new JLabel();
	public JLabel Alarmy=new JLabel();

	public JOdczytuStatusPanel(int numer, boolean serwis)
	 {
	  // Columns are requested because the constructor fills Kolumna1 and Kolumna2.
	  super(numer,serwis,true,"Odczyt statusu");
	  Kolumna1.add(Data);
	  Kolumna1.add(Numer);
	  Kolumna1.add(Wersja);
	  Kolumna1.add(StatusSter);
	  Kolumna1.add(Alarmy);
	  JPanel Zegar=new JPanel(new FlowLayout(FlowLayout.LEFT,2,2));
	  Zegar.setBackground(ApletUSER.KOLOR_TLA);
	  Zegar.setAlignmentX(LEFT_ALIGNMENT);
	  Zegar.add(new JLabel("Zegar sterownika:"));
	  Zegar.add(ApletUSER.SerwerMDB.getParametr(ApletUSER.GODZINY));
	  Zegar.add(ApletUSER.SerwerMDB.getParametr(ApletUSER.MINUTY));
	  Zegar.add(ApletUSER.SerwerMDB.getParametr(ApletUSER.DZIEN));
	  Kolumna2.add(Zegar);
	 }

	int Rej(int rejestr)
	 {
	  // Reads the cache, not the controller, so before the first cycle every register reads as 0.
	  return ApletUSER.SerwerMDB.getValue(ApletUSER.STER,rejestr);
	 }

	public void Aktualizacja(boolean odswiez)
	 {
	  // DZIEN, GODZINY i MINUTY są już uchwytami parametrów: ich rejestry 4003, 4002, 4001 wprost
	  Data.setText(String.format("Data i czas: %02d.%02d.%d %02d:%02d:%02d",Rej(4003),Rej(ApletUSER.MIESIAC),
								 Rej(ApletUSER.ROK),Rej(4002),Rej(4001),Rej(ApletUSER.SEKUNDY)));
	  Numer.setText("Numer sterownika: "+Rej(ApletUSER.NUMER_STER));
	  // %02d pads day and month to two digits, so 5 and 3 render as "05.03".
	  Wersja.setText(String.format("Wersja oprogramowania: %02d.%02d.%d",Rej(ApletUSER.VER_DZIEN),
								   Rej(ApletUSER.VER_MIESIAC),Rej(ApletUSER.VER_ROK)));
	  StatusSter.setText("Status: "+Rej(ApletUSER.STATUS));
	  Alarmy.setText("Alarm komunikacji: "+Rej(ApletUSER.R_ALARM_KOM)+"   Alarm zbiorczy: "+Rej(ApletUSER.ALARM_ZBIORCZY));
	 }
 }
