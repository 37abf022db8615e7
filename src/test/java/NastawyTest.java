/*
 * Checks writing settings from the applet to the controller and how visibility follows the
 * configuration and the rights. The methods run in name order on one shared applet, and d_
 * switches to an ordinary login at the end.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class NastawyTest
 {
	@BeforeClass
	public static void Start() throws Exception
	 {
	  Stanowisko.Start();
	  Stanowisko.ZalogujPoczekaj("serwis","serwis123");
	 }

	static APParUSER Par(int h)
	 {
	  return ApletUSER.SerwerMDB.getParametr(h);
	 }

	@Test
	public void a_zapisDziesiatychIWyliczeniowejDochodziDoSterownika() throws Exception
	 {
	  // A decimal comma is accepted: "65,5" is stored as 655 in register 4100, and the list value
	  // "Wyłączony" is stored as 0 in register 4108.
	  assertNull(Par(ApletUSER.PAR_CO1_P1).UstawWartosc("65,5"));
	  assertNull(Par(ApletUSER.PAR_TRYBCO1).UstawWartosc("Wyłączony"));
	  Stanowisko.Czekaj("zapis",() -> Stanowisko.Tekst(ApletUSER.PAR_CO1_P1).equals("65.5 °C"));
	  assertEquals(655,Stanowisko.Rejestr(4100));
	  assertEquals(0,Stanowisko.Rejestr(4108));
	 }

	@Test
	public void b_wartoscSpozaZakresuLubNieLiczbaJestOdrzucona() throws Exception
	 {
	  // zakres "Temp. zadana CO" z rejestrów 4114/4115: 20..80 °C
	  assertNotNull(Par(ApletUSER.PAR_CO1_TZAD).UstawWartosc("85"));
	  // Rejected input returns non-null text, and no command is queued, so Rozkazy stays empty.
	  assertNotNull(Par(ApletUSER.PAR_CO1_TZAD).UstawWartosc("abc"));
	  assertNotNull(Par(ApletUSER.PAR_CO1_TYPREG).UstawWartosc("Inna"));
	  assertTrue(ApletUSER.SerwerMDB.Rozkazy.isEmpty());
	  // Raising register 4115 to 90 makes Max 900 (tenths), after which 85 passes the range check.
	  Stanowisko.Ustaw(4115,90);
	  Stanowisko.Czekaj("nowy zakres",() -> Par(ApletUSER.PAR_CO1_TZAD).Max==900);
	  assertNull(Par(ApletUSER.PAR_CO1_TZAD).UstawWartosc("85"));
	  Stanowisko.Czekaj("zapis",() -> Stanowisko.Tekst(ApletUSER.PAR_CO1_TZAD).equals("85.0 °C"));
	 }

	@Test
	public void c_widokNadazaZaKonfiguracja() throws Exception
	 {
	  // Turning off the KONF_CO2 flag hides panel 3 and its parameters. Setting register 4107 to 1
	  // also hides PAR_CO1_P1, while PAR_CO1_TZAD stays visible.
	  Stanowisko.Ustaw(ApletUSER.KONF_CO2,0);
	  Stanowisko.Ustaw(4107,1);
	  Stanowisko.Czekaj("bez CO2",() -> !ApletUSER.Panele[3].KL_PARAM.isVisible());
	  assertFalse(Par(ApletUSER.R_TCO2).isVisible());
	  assertFalse(Par(ApletUSER.PAR_CO1_P1).isVisible());
	  assertTrue(Par(ApletUSER.PAR_CO1_TZAD).isVisible());
	  Stanowisko.Ustaw(ApletUSER.KONF_CO2,1);
	  Stanowisko.Czekaj("z CO2",() -> ApletUSER.Panele[3].KL_PARAM.isVisible());
	  assertTrue(Par(ApletUSER.R_TCO2).isVisible());
	 }

	@Test
	public void d_zwyklyUzytkownikNieWidziSerwisu() throws Exception
	 {
	  assertTrue(ApletUSER.Panele[8].KL_PARAM.isVisible());
	  ApletUSER.ZmianaSterownika();
	  Stanowisko.ZalogujPoczekaj("jan","jan123");
	  // Waits for a read cycle after the new login, since visibility for the lower rights is only
	  // recomputed then.
	  Stanowisko.Czekaj("cykl",() -> !Par(ApletUSER.R_TZAD_CO1).isVisible());
	  assertFalse(ApletUSER.Panele[6].KL_PARAM.isVisible());
	  assertFalse(ApletUSER.Panele[8].KL_PARAM.isVisible());
	  assertFalse(Par(ApletUSER.PAR_CO1_WSPRED).isVisible());
	  assertTrue(ApletUSER.Panele[2].KL_PARAM.isVisible());
	  assertTrue(Par(ApletUSER.PAR_CO1_PRIOR).isVisible());
	 }
 }
