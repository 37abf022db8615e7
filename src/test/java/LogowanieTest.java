/*
 * Covers the login cycle in name order: a refused password, a valid login showing input and output
 * values, a controller change becoming visible, logout and a new login, and finally destroy. The
 * steps depend on one another through the static applet state.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogowanieTest
 {
	@BeforeClass
	public static void Start() throws Exception
	 {
	  Stanowisko.Start();
	 }

	@Test
	public void a_bledneHasloJestOdrzucone() throws Exception
	 {
	  // Waits for the connection first, so the refusal checked next comes from the server's answer
	  // and not from a missing link.
	  Stanowisko.Czekaj("połączenie",() -> ApletUSER.LabelStatus.getText().startsWith("Połączono"));
	  Stanowisko.Zaloguj("serwis","zle");
	  Stanowisko.Czekaj("odmowa",() -> ApletUSER.LabelStatus.getText().startsWith("Odmowa"));
	  assertTrue(ApletUSER.PanelLogowania.isVisible());
	  assertFalse(ApletUSER.PanelGlowny.isVisible());
	 }

	@Test
	public void b_logowaniePokazujeOdczytyWeWy() throws Exception
	 {
	  Stanowisko.ZalogujPoczekaj("serwis","serwis123");
	  // The service login gets rights level 100, while the ordinary login in d_ gets 0.
	  assertEquals(100,ApletUSER.SerwerMDB.UPRAWNIENIA);
	  assertFalse(ApletUSER.PanelLogowania.isVisible());
	  assertTrue(ApletUSER.PanelKlawiszy.isVisible());
	  assertTrue(ApletUSER.Panele[0].isVisible());
	  // Numeric parameters show their unit, and list-type values end with a trailing space, as in
	  // "Zwarte ".
	  assertEquals("-4.5 °C",Stanowisko.Tekst(ApletUSER.R_TZEW));
	  assertEquals("Zwarte ",Stanowisko.Tekst(ApletUSER.R_WECT));
	  assertEquals("Zamykanie ",Stanowisko.Tekst(ApletUSER.WY_ZCO2));
	 }

	@Test
	public void c_zmianaWSterownikuJestWidoczna() throws Exception
	 {
	  // The register holds tenths, so -123 is expected to show as "-12.3 °C".
	  Stanowisko.Ustaw(4094,-123);
	  Stanowisko.Czekaj("nowa wartość",() -> Stanowisko.Tekst(ApletUSER.R_TZEW).equals("-12.3 °C"));
	 }

	@Test
	public void d_wylogowanieWracaDoLogowania() throws Exception
	 {
	  ApletUSER.PanelKlawiszy.KL_WYLOGUJ.doClick();
	  assertTrue(ApletUSER.PanelLogowania.isVisible());
	  assertFalse(ApletUSER.PanelGlowny.isVisible());
	  assertFalse(ApletUSER.TrybSerwis());
	  Stanowisko.ZalogujPoczekaj("jan","jan123");
	  assertEquals(0,ApletUSER.SerwerMDB.UPRAWNIENIA);
	 }

	@Test
	public void e_destroyKonczyPolaczenieIZapisujeStatus() throws Exception
	 {
	  // The file is deleted first, so its existence afterwards shows that destroy wrote it.
	  new File(ApletUSER.KatalogRoboczy+"stat.dat").delete();
	  Stanowisko.Aplet.destroy();
	  assertTrue(new File(ApletUSER.KatalogRoboczy+"stat.dat").exists());
	  Stanowisko.Czekaj("koniec połączenia",() -> ApletUSER.PanelLogowania.isVisible());
	 }
 }
