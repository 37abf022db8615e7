/*
 * Charts one day of archived temperatures and can export the same day to CSV. Both actions queue
 * the same archive query for the day in PoleDnia under different function numbers, 201 for the
 * chart and 207 for the file. The replies arrive later through GLOBAL_CRS into AktualizacjaDB or
 * ZapisCSV_DB. LiczbaWczytanychTemperatur and TemperaturyWykresowCzasowych must describe the same
 * columns, because rows are read by position with the time in the column after the last
 * temperature.
 */
import java.awt.BorderLayout;
import java.io.File;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.sql.rowset.CachedRowSet;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Wykres dobowy temperatur archiwizowanych (funkcja 201) i zapis dnia do pliku CSV (funkcja 207).
 */
public class JWykresCzasowyPanel extends JParamPanel
 {
	public int LiczbaWczytanychTemperatur=0;
	/**
	 * Each name is followed by a comma, so the query gets "tzew,tco1,czas" with the time column
	 * last.
	 */
	public String TemperaturyWykresowCzasowych="";   // "tzew,tco1," - nazwy kolumn archiwum
	public JFileChooser OknoPliku=new JFileChooser();
	public JTextField PoleDnia=new JTextField(new SimpleDateFormat("yyyy-MM-dd").format(new Date()),10);
	public TimeSeriesCollection Serie=new TimeSeriesCollection();
	boolean Wczytano=false;

	public JWykresCzasowyPanel(int numer, boolean serwis, boolean kolumny, String nazwa)
	 {
	  super(numer,serwis,kolumny,nazwa);
	  KL_PARAM.setEnabled(false);
	  PasekWyboru(new JLabel("Dzień (rrrr-mm-dd):"),PoleDnia,Klawisz("Odśwież",e -> Aktualizacja(true)),
				  Klawisz("Zapisz CSV",e ->
				   {
					if(OknoPliku.showSaveDialog(this)==JFileChooser.APPROVE_OPTION)
					   ZapisCSV();
				   }));
	  JFreeChart Wykres=ChartFactory.createTimeSeriesChart("","Czas","Temperatura [°C]",Serie,true,true,false);
	  add(new ChartPanel(Wykres),BorderLayout.CENTER);
	 }

	// zapytanie o archiwum dnia z pola PoleDnia
	void Rozkaz(int funkcja)
	 {
	  RozkazOkresu(funkcja,"SELECT "+TemperaturyWykresowCzasowych+"czas FROM archiwum_"+
				   ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].Typ+" WHERE sterownik=? AND czas>=? AND czas<? ORDER BY czas",
				   PoleDnia,"yyyy-MM-dd",Calendar.DAY_OF_MONTH);
	 }

	public void Aktualizacja(boolean odswiez)
	 {
	  // Without odswiez the query is sent only until the first successful load.
	  if(odswiez || !Wczytano)
		 Rozkaz(201);
	 }

	public void ZapisCSV()
	 {
	  Rozkaz(207);
	 }

	// serie wykresu wg listy temperatur
	public void Opis()
	 {
	  Serie.removeAllSeries();
	  // Series numbers start at 1, matching GetNazwaTemperatury2.
	  for(int i=1;i<=LiczbaWczytanychTemperatur;i++)
		 Serie.addSeries(new TimeSeries(ApletUSER.GetNazwaTemperatury2(i)));
	 }

	// wartość w dziesiątych jako stopnie; null gdy brak
	static Double Stopnie(CachedRowSet crs, int kolumna) throws Exception
	 {
	  // getInt yields 0 for SQL NULL, so wasNull tells a missing reading from a real zero; 235
	  // becomes 23.5.
	  int Wartosc=crs.getInt(kolumna);
	  return crs.wasNull()?null:Wartosc/10.0;
	 }

	public boolean AktualizacjaDB() throws Exception
	 {
	  CachedRowSet CRS=ApletUSER.SerwerMDB.GLOBAL_CRS;
	  // New series are filled aside and swapped in at the end, so the chart never shows a
	  // half-read day.
	  TimeSeries[] Nowe=new TimeSeries[LiczbaWczytanychTemperatur];
	  for(int i=0;i<LiczbaWczytanychTemperatur;i++)
		 Nowe[i]=new TimeSeries(ApletUSER.GetNazwaTemperatury2(i+1));
	  while(CRS.next())
	   {
		Second Czas=new Second(CRS.getTimestamp(LiczbaWczytanychTemperatur+1));
		for(int i=0;i<LiczbaWczytanychTemperatur;i++)
		 {
		  Double Wartosc=Stopnie(CRS,i+1);
		  if(Wartosc!=null)
			 Nowe[i].addOrUpdate(Czas,Wartosc);
		 }
	   }
	  Serie.removeAllSeries();
	  for(TimeSeries Seria : Nowe)
		 Serie.addSeries(Seria);
	  Wczytano=true;
	  return true;
	 }

	public boolean ZapisCSV_DB(File plik) throws Exception
	 {
	  CachedRowSet CRS=ApletUSER.SerwerMDB.GLOBAL_CRS;
	  SimpleDateFormat Format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	  PrintWriter Zapis=new PrintWriter(plik,"UTF-8");
	  // "tzew,tco1," becomes "tzew;tco1;" and the trailing semicolon is cut, giving the header
	  // "czas;tzew;tco1".
	  Zapis.println("czas;"+TemperaturyWykresowCzasowych.replace(',',';').replaceAll(";$",""));
	  while(CRS.next())
	   {
		String Wiersz=Format.format(CRS.getTimestamp(LiczbaWczytanychTemperatur+1));
		for(int i=1;i<=LiczbaWczytanychTemperatur;i++)
		 {
		  Double Wartosc=Stopnie(CRS,i);
		  // A missing reading leaves an empty field so that the columns stay aligned.
		  Wiersz+=";"+(Wartosc==null?"":Wartosc);
		 }
		Zapis.println(Wiersz);
	   }
	  Zapis.close();
	  ApletUSER.LabelStatus.setText("Zapisano plik "+plik);
	  return true;
	 }
 }
