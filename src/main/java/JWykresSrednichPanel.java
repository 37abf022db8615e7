/*
 * Draws bars of the daily means of one temperature column over a month. Aktualizacja puts the
 * chosen column name into the query, asks for the month in PoleMiesiaca and queues function 202.
 * AktualizacjaDB turns the returned date and average pairs into a fresh dataset and hands it to
 * the chart.
 */
import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.sql.rowset.CachedRowSet;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.category.DefaultCategoryDataset;

/**
 * Średnie dobowe wybranej temperatury w miesiącu (funkcja 202), jako słupki.
 */
public class JWykresSrednichPanel extends JParamPanel
 {
	public JComboBox<String> ListaTemperatur=new JComboBox<String>();
	public JTextField PoleMiesiaca=new JTextField(new SimpleDateFormat("yyyy-MM").format(new Date()),7);
	public DefaultCategoryDataset Srednie=new DefaultCategoryDataset();
	JFreeChart Wykres;
	String Nazwa="";
	boolean Wczytano=false;

	public JWykresSrednichPanel(int numer, boolean serwis, boolean kolumny, String nazwa)
	 {
	  super(numer,serwis,kolumny,nazwa);
	  KL_PARAM.setEnabled(false);
	  PasekWyboru(new JLabel("Temperatura:"),ListaTemperatur,new JLabel("Miesiąc (rrrr-mm):"),PoleMiesiaca,
				  Klawisz("Odśwież",e -> Aktualizacja(true)));
	  Wykres=ChartFactory.createBarChart("","Dzień","Średnia temperatura [°C]",Srednie,
									   PlotOrientation.VERTICAL,false,true,false);
	  add(new ChartPanel(Wykres),BorderLayout.CENTER);
	 }

	public void AktualizacjaListy(String[] temperatury, int liczba)
	 {
	  ListaTemperatur.removeAllItems();
	  // Only the first liczba names are taken, so the array may be longer than the list.
	  for(int i=0;i<liczba;i++)
		 ListaTemperatur.addItem(temperatury[i]);
	 }

	public void Aktualizacja(boolean odswiez)
	 {
	  // Nothing is sent before the list has a selection, and a loaded chart is kept unless a
	  // refresh is asked for.
	  if((Wczytano && !odswiez) || ListaTemperatur.getSelectedItem()==null)
		 return;
	  // Saved here because AktualizacjaDB uses it as the series key when the answer comes, so a
	  // selection changed in the meantime does not alter it.
	  Nazwa=(String)ListaTemperatur.getSelectedItem();
	  RozkazOkresu(202,"SELECT CAST(czas AS DATE),AVG(CAST("+Nazwa+" AS DOUBLE PRECISION)) FROM archiwum_"+
					  ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].Typ+
					  " WHERE sterownik=? AND czas>=? AND czas<? GROUP BY CAST(czas AS DATE) ORDER BY 1",
					  PoleMiesiaca,"yyyy-MM",Calendar.MONTH);
	 }

	public boolean AktualizacjaDB() throws Exception
	 {
	  CachedRowSet CRS=ApletUSER.SerwerMDB.GLOBAL_CRS;
	  DefaultCategoryDataset Nowe=new DefaultCategoryDataset();
	  while(CRS.next())
		 Nowe.addValue(CRS.getDouble(2)/10.0,Nazwa,CRS.getDate(1).toString());
	  Srednie=Nowe;
	  Wykres.getCategoryPlot().setDataset(Srednie);
	  Wczytano=true;
	  return true;
	 }
 }
