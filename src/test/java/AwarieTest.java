/*
 * With service rights, checks the fault list, the log of parameter changes and the controller
 * status panel. A final step logs in with an ordinary account and checks that the buttons for
 * these three panels are hidden. NAME_ASCENDING runs the methods in order a_ to d_. That order
 * matters because they share one static applet and d_ changes the login.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class AwarieTest
 {
	@BeforeClass
	public static void Start() throws Exception
	 {
	  Stanowisko.Start();
	  Stanowisko.ZalogujPoczekaj("serwis","serwis123");
	 }

	@Test
	public void a_awarieSterownikaOdNajnowszej() throws Exception
	 {
	  ApletUSER.PanelAwarii.KL_PARAM.doClick();
	  // The table fills after Odczyt returns, so the test polls until at least one row exists.
	  ApletUSER.PanelAwarii.Odczyt();
	  Stanowisko.Czekaj("awarie",() -> ApletUSER.PanelAwarii.Tabela.getRowCount()>0);
	  // Faults are listed newest first: row 0 holds the newest entry and row 2 the oldest of the
	  // three.
	  assertEquals(3,ApletUSER.PanelAwarii.Tabela.getRowCount());
	  assertEquals("Brak komunikacji z modułem",ApletUSER.PanelAwarii.Tabela.getValueAt(0,1));
	  assertEquals("Awaria czujnika temperatury CWU",ApletUSER.PanelAwarii.Tabela.getValueAt(2,1));
	 }

	@Test
	public void b_zmianaParametruZUzytkownikiem() throws Exception
	 {
	  // UstawWartosc returns null when it accepts a value.
	  assertNull(ApletUSER.SerwerMDB.getParametr(ApletUSER.PAR_CT_TMAX).UstawWartosc("70"));
	  ApletUSER.PanelZmianyParametrow.Odczyt();
	  Stanowisko.Czekaj("zmiany",() -> ApletUSER.PanelZmianyParametrow.Tabela.getRowCount()>0);
	  // The change-log row holds the login that made the change, the register (4147) and the new
	  // value (70).
	  assertEquals("serwis",ApletUSER.PanelZmianyParametrow.Tabela.getValueAt(0,1));
	  assertEquals(4147,ApletUSER.PanelZmianyParametrow.Tabela.getValueAt(0,2));
	  assertEquals(70,ApletUSER.PanelZmianyParametrow.Tabela.getValueAt(0,3));
	 }

	@Test
	public void c_statusSterownika() throws Exception
	 {
	  ApletUSER.PanelOdczytuStatusu.KL_PARAM.doClick();
	  assertEquals("Wersja oprogramowania: 15.10.2008",ApletUSER.PanelOdczytuStatusu.Wersja.getText());
	  assertEquals("Data i czas: 17.12.2026 10:15:30",ApletUSER.PanelOdczytuStatusu.Data.getText());
	  // Setting register 4000 to 45 in the controller's table changes the seconds of the displayed
	  // clock, which shows up after a later read.
	  Stanowisko.Ustaw(4000,45);
	  Stanowisko.Czekaj("zegar",() -> ApletUSER.PanelOdczytuStatusu.Data.getText().endsWith("10:15:45"));
	  assertEquals("Czwartek ",Stanowisko.Tekst(ApletUSER.DZIEN));
	 }

	@Test
	public void d_zwyklyUzytkownikNieMaTychPaneli() throws Exception
	 {
	  // The controller is switched first so that the second login starts over.
	  ApletUSER.ZmianaSterownika();
	  Stanowisko.ZalogujPoczekaj("jan","jan123");
	  assertFalse(ApletUSER.PanelAwarii.KL_PARAM.isVisible());
	  assertFalse(ApletUSER.PanelZmianyParametrow.KL_PARAM.isVisible());
	  assertFalse(ApletUSER.PanelOdczytuStatusu.KL_PARAM.isVisible());
	 }
 }
