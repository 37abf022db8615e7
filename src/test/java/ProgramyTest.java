/*
 * Checks the program panel with an ordinary login: its hour boundaries G1 to G4 come from the
 * controller, and an edit of an hour and the copy target reaches the controller's registers.
 */
import static org.junit.Assert.*;

import org.junit.BeforeClass;
import org.junit.Test;

public class ProgramyTest
 {
	@BeforeClass
	public static void Start() throws Exception
	 {
	  Stanowisko.Start();
	  Stanowisko.ZalogujPoczekaj("jan","jan123");
	 }

	@Test
	public void panelPokazujePrzedzialyIZapisujeZmiany() throws Exception
	 {
	  JProgramPanel Panel=(JProgramPanel)ApletUSER.Panele[7];
	  Panel.KL_PARAM.doClick();
	  // The panel fills after its button is clicked, so the test waits for the last boundary (22).
	  Stanowisko.Czekaj("program",() -> Panel.OknoProgramu.G4==22);
	  assertEquals("06 :",Stanowisko.Tekst(ApletUSER.PROG_GODZ1));
	  assertEquals("30 ",Stanowisko.Tekst(ApletUSER.PROG_MIN2));
	  assertEquals(6,Panel.OknoProgramu.G1);
	  assertEquals(9,Panel.OknoProgramu.G2);
	  assertEquals(16,Panel.OknoProgramu.G3);
	  assertTrue(Panel.OknoProgramu.Zaznaczona(8));
	  assertFalse(Panel.OknoProgramu.Zaznaczona(9));
	  // Setting the first hour to 7 and the copy target to "Wtorek" should leave 7 in register
	  // 4187 and 1 in register 4186.
	  assertNull(ApletUSER.SerwerMDB.getParametr(ApletUSER.PROG_GODZ1).UstawWartosc("7"));
	  assertNull(ApletUSER.SerwerMDB.getParametr(ApletUSER.PROG_COPY).UstawWartosc("Wtorek"));
	  Stanowisko.Czekaj("nowy początek",() -> Panel.OknoProgramu.G1==7);
	  assertEquals(7,Stanowisko.Rejestr(4187));
	  assertEquals(1,Stanowisko.Rejestr(4186));
	  // 25 is outside the accepted hours, so it is rejected.
	  assertNotNull(ApletUSER.SerwerMDB.getParametr(ApletUSER.PROG_GODZ1).UstawWartosc("25"));
	 }
 }
