/*
 * Checks the applet right after start, before any login. Only the login panel is visible, and
 * panels 0 to 13 each carry their own number and have a button in the key panel. The first panel's
 * three columns hold 4, 10 and 8 components.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;

public class ApletStartTest
 {
	@BeforeClass
	public static void Start() throws Exception
	 {
	  Stanowisko.Start();
	 }

	@Test
	public void poStarcieWidacPanelLogowaniaIKlawiszePaneli()
	 {
	  assertTrue(ApletUSER.PanelLogowania.isVisible());
	  assertFalse(ApletUSER.PanelGlowny.isVisible());
	  assertFalse(ApletUSER.PanelKlawiszy.isVisible());
	  assertEquals("127.0.0.1",ApletUSER.ADRES_LOG_SER[1]);
	  for(int i=0;i<=13;i++)
	   {
		assertEquals(i,ApletUSER.Panele[i].Numer);
		assertTrue(Arrays.asList(ApletUSER.PanelKlawiszy.getComponents()).contains(ApletUSER.Panele[i].KL_PARAM));
	   }
	  assertEquals("Stan wej/wyj",ApletUSER.Panele[0].KL_PARAM.getText());
	  assertTrue(Arrays.asList(ApletUSER.Panele[0].Kolumna1.getComponents())
				 .contains(ApletUSER.SerwerMDB.getParametr(ApletUSER.R_TZEW)));
	  assertEquals(4,ApletUSER.Panele[0].Kolumna1.getComponentCount());
	  assertEquals(10,ApletUSER.Panele[0].Kolumna2.getComponentCount());
	  assertEquals(8,ApletUSER.Panele[0].Kolumna3.getComponentCount());
	  // No controller data has been read before login, so the value text is "---".
	  assertEquals("---",Stanowisko.Tekst(ApletUSER.R_TZEW));
	 }

	@Test
	public void klawiszPokazujeTylkoSwojPanel()
	 {
	  // A panel button shows only its own panel and hides the other thirteen.
	  ApletUSER.Panele[3].KL_PARAM.doClick();
	  for(int i=0;i<=13;i++)
		 assertEquals(i==3,ApletUSER.Panele[i].isVisible());
	 }
 }
