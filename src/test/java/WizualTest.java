/*
 * Starts the applet without the basic mode and with the list directory that holds the component
 * file, then checks that the panel loads three components and shows values that follow register
 * changes.
 */
import static org.junit.Assert.*;

import java.io.File;

import org.junit.BeforeClass;
import org.junit.Test;

public class WizualTest
 {
	@BeforeClass
	public static void Start() throws Exception
	 {
	  // These arguments take effect only when this class is the first to call Start in the JVM.
	  Stanowisko.Start(false,new File("../src/main/jnlp").getCanonicalPath()+"/");
	  Stanowisko.ZalogujPoczekaj("jan","jan123");
	 }

	@Test
	public void widokPokazujeKomponentyZPlikuZWartosciami() throws Exception
	 {
	  assertSame(ApletUSER.Panele[0],ApletUSER.oknoWizual.getParent());
	  assertTrue(ApletUSER.Panele[0].isVisible());
	  assertEquals(3,ApletUSER.oknoWizual.Komponenty.size());
	  assertEquals(4094,ApletUSER.oknoWizual.Komponenty.get(0).Rejestr);
	  assertEquals("-4.5 °C",ApletUSER.oknoWizual.Tekst(4094));
	  Stanowisko.Ustaw(4069,512);
	  Stanowisko.Czekaj("nowa wartość",() -> ApletUSER.oknoWizual.Tekst(4069).equals("51.2 °C"));
	 }
 }
