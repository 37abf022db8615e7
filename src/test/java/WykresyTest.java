/*
 * With an ordinary login, checks the list of archived temperatures, today's time chart, CSV export
 * (also through a FIFO that holds the writer past the database time limit), the month's daily
 * averages and an empty day. NAME_ASCENDING fixes the order, and c_zapisCSV runs before
 * c_zapisCSVPonadLimitCzasu because a name that is a prefix of another sorts first.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.jfree.data.time.TimeSeries;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class WykresyTest
 {
	@BeforeClass
	public static void Start() throws Exception
	 {
	  Stanowisko.Start();
	  Stanowisko.ZalogujPoczekaj("jan","jan123");
	  // The averages button is enabled only once the temperature list has been read.
	  Stanowisko.Czekaj("lista temperatur",() -> ApletUSER.PanelWykresowSrednich.KL_PARAM.isEnabled());
	 }

	static TimeSeries Seria(int i)
	 {
	  return ApletUSER.PanelWykresowCzasowych.Serie.getSeries(i);
	 }

	@Test
	public void a_listaTemperaturBezNiearchiwizowanych()
	 {
	  assertEquals(5,ApletUSER.PanelWykresowCzasowych.LiczbaWczytanychTemperatur);
	  assertEquals("tzew,tzas,tco1,tco2,tcwu,",ApletUSER.PanelWykresowCzasowych.TemperaturyWykresowCzasowych);
	  // In these expectations the index counts from 1: 3 gives the third name, tco1, and 6, past
	  // the five names, gives an empty string.
	  assertEquals("tco1",ApletUSER.GetNazwaTemperatury2(3));
	  assertEquals("",ApletUSER.GetNazwaTemperatury2(6));
	  assertTrue(ApletUSER.PanelWykresowCzasowych.KL_PARAM.isEnabled());
	  assertEquals(5,ApletUSER.PanelWykresowSrednich.ListaTemperatur.getItemCount());
	 }

	@Test
	public void b_wykresDobowyDzisiaj() throws Exception
	 {
	  ApletUSER.PanelWykresowCzasowych.KL_PARAM.doClick();
	  // Three points per series, with five series, one for each listed temperature.
	  Stanowisko.Czekaj("wykres",() -> Seria(0).getItemCount()==3);
	  assertEquals(5,ApletUSER.PanelWykresowCzasowych.Serie.getSeriesCount());
	  assertEquals("tzew",Seria(0).getKey());
	  assertEquals(-6.0,Seria(0).getValue(0).doubleValue(),0.001);
	  assertEquals(65.0,Seria(1).getValue(2).doubleValue(),0.001);
	 }

	@Test
	public void c_zapisCSV() throws Exception
	 {
	  // Only the unique path is kept: the file is deleted so that the save creates it, and the
	  // test waits until it has content.
	  File Plik=File.createTempFile("wykres",".csv");
	  Plik.delete();
	  Plik.deleteOnExit();
	  ApletUSER.PanelWykresowCzasowych.OknoPliku.setSelectedFile(Plik);
	  ApletUSER.PanelWykresowCzasowych.ZapisCSV();
	  Stanowisko.Czekaj("plik",() -> Plik.length()>0);
	  List<String> Linie=Files.readAllLines(Plik.toPath());
	  // A header line plus one line per point, with the value columns in the header's order.
	  assertEquals(4,Linie.size());
	  assertEquals("czas;tzew;tzas;tco1;tco2;tcwu",Linie.get(0));
	  assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())+" 01:00:00;-6.0;66.0;46.0;41.0;49.0",
				   Linie.get(1));
	 }

	@Test
	public void c_zapisCSVPonadLimitCzasu() throws Exception
	 {
	  // zapis do kolejki FIFO czeka na czytelnika dłużej niż 30 s limitu funkcji DB
	  File Plik=File.createTempFile("wykres",".csv");
	  Plik.delete();
	  Plik.deleteOnExit();
	  // mkfifo must exist and exit with 0. A write to a FIFO blocks until a reader opens it.
	  assertEquals(0,new ProcessBuilder("mkfifo",Plik.getPath()).start().waitFor());
	  ApletUSER.PanelWykresowCzasowych.OknoPliku.setSelectedFile(Plik);
	  ApletUSER.PanelWykresowCzasowych.ZapisCSV();
	  // The sleep runs past the 30 s limit. readAllLines then opens the reader, which lets the
	  // blocked write finish.
	  Thread.sleep(33000);
	  assertEquals(4,Files.readAllLines(Plik.toPath()).size());
	  // Afterwards the cursor list must empty again.
	  Stanowisko.Czekaj("zamknięty kursor",() -> ApletUSER.SerwerMDB.GLOBAL_CRS.size()==0);
	 }

	@Test
	public void d_srednieMiesiaca() throws Exception
	 {
	  ApletUSER.PanelWykresowSrednich.KL_PARAM.doClick();
	  Stanowisko.Czekaj("średnie",() -> ApletUSER.PanelWykresowSrednich.Srednie.getColumnCount()>0);
	  Calendar Dzis=Calendar.getInstance();
	  // On the first day of a month there is no earlier day, so one column is expected; on any
	  // other day there are two.
	  boolean Wczoraj=Dzis.get(Calendar.DAY_OF_MONTH)>1;
	  String Dzien=new SimpleDateFormat("yyyy-MM-dd").format(Dzis.getTime());
	  assertEquals(Wczoraj?2:1,ApletUSER.PanelWykresowSrednich.Srednie.getColumnCount());
	  assertEquals(-6.0,ApletUSER.PanelWykresowSrednich.Srednie.getValue("tzew",Dzien).doubleValue(),0.001);
	  if(Wczoraj)
		 assertEquals(-11.0/3,ApletUSER.PanelWykresowSrednich.Srednie.getValue(0,0).doubleValue(),0.001);
	 }

	@Test
	public void e_pustyDzienDajePustyWykres() throws Exception
	 {
	  // A day with no data still keeps all five series, each with zero points.
	  ApletUSER.PanelWykresowCzasowych.PoleDnia.setText("2001-01-01");
	  ApletUSER.PanelWykresowCzasowych.Aktualizacja(true);
	  Stanowisko.Czekaj("pusty wykres",() -> Seria(0).getItemCount()==0);
	  assertEquals(5,ApletUSER.PanelWykresowCzasowych.Serie.getSeriesCount());
	 }
 }
