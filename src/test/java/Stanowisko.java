/*
 * Starts one shared server thread and one applet for every test class in the JVM, with a fixed
 * controller, and gives the tests helpers. Start initialises everything, Zaloguj and
 * ZalogujPoczekaj fill and submit the login panel, and Czekaj polls a condition. Ustaw and Rejestr
 * change or read controller registers directly in the database through Baza, and Tekst reads the
 * text a parameter currently shows.
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.BooleanSupplier;

/**
 * Test bench: the stand-in server and one started applet for the whole test JVM
 * (ApletUSER's state is static), as the host would start it.
 */
public class Stanowisko
 {
	static ApletUSER Aplet;
	static Connection Baza;

	/**
	 * Synchronized, and it returns at once when an applet exists, so only the first caller's basic
	 * and lista take effect and later arguments are ignored.
	 */
	static synchronized void Start(boolean basic, String lista) throws Exception
	 {
	  if(Aplet!=null)
		 return;
	  // The server's constructor runs on this thread, so its in-memory database is loaded before
	  // Baza connects to it by the same URL.
	  new Thread(new SerwerUSER(9020)).start();
	  Baza=DriverManager.getConnection(SerwerUSER.BAZA);
	  // Set before the applet is constructed so that construction and init see it.
	  ApletUSER.TRYB_BASIC=basic;
	  Aplet=new ApletUSER();
	  Aplet.setStub(new AppletStub()
	   {
		public boolean isActive() {return true;}
		public URL getDocumentBase() {return null;}
		public URL getCodeBase() {return null;}
		public AppletContext getAppletContext() {return null;}
		public void appletResize(int w, int h) {}
		// Only "Serwer" and "Lista" have values, and every other parameter gives null.
		public String getParameter(String nazwa)
		 {
		  return nazwa.equals("Serwer")?"127.0.0.1":nazwa.equals("Lista")?lista:null;
		 }
	   });
	  Aplet.init();
	 }

	static void Start() throws Exception
	 {
	  // The default list path is the current directory, with a trailing "/" added.
	  Start(true,new File(".").getCanonicalPath()+"/");
	 }

	static void Czekaj(String co, BooleanSupplier warunek) throws Exception
	 {
	  // Polls up to 300 times at 100 ms, about 30 s, then fails with an AssertionError naming what
	  // was awaited.
	  for(int i=0;i<300;i++)
	   {
		if(warunek.getAsBoolean())
		   return;
		Thread.sleep(100);
	   }
	  throw new AssertionError("nie doczekano: "+co);
	 }

	static void Zaloguj(String uzytkownik, String haslo) throws Exception
	 {
	  // Always controller 4011, the same one Ustaw and Rejestr use.
	  ApletUSER.PanelLogowania.PoleSterownika.setText("4011");
	  ApletUSER.PanelLogowania.PoleUzytkownika.setText(uzytkownik);
	  ApletUSER.PanelLogowania.PoleHasla.setText(haslo);
	  ApletUSER.PanelLogowania.KL_ZALOGUJ.doClick();
	 }

	static void ZalogujPoczekaj(String uzytkownik, String haslo) throws Exception
	 {
	  Zaloguj(uzytkownik,haslo);
	  // Also waits for the first read of R_TZEW, so that values are present when the caller
	  // continues.
	  Czekaj("logowanie",() -> ApletUSER.PanelGlowny.isVisible() &&
			 ApletUSER.SerwerMDB.getParametr(ApletUSER.R_TZEW).Odczytany);
	 }

	// zmiana rejestru w sterowniku za serwerem
	static void Ustaw(int rejestr, int wartosc) throws Exception
	 {
	  // Writes the table directly, bypassing the applet and the change log. If no row matches,
	  // nothing changes.
	  PreparedStatement Zapis=Baza.prepareStatement("UPDATE wartosci SET wartosc=? WHERE sterownik=4011 AND rejestr=?");
	  Zapis.setInt(1,wartosc);
	  Zapis.setInt(2,rejestr);
	  Zapis.executeUpdate();
	 }

	static int Rejestr(int rejestr) throws Exception
	 {
	  PreparedStatement Odczyt=Baza.prepareStatement("SELECT wartosc FROM wartosci WHERE sterownik=4011 AND rejestr=?");
	  Odczyt.setInt(1,rejestr);
	  ResultSet Wynik=Odczyt.executeQuery();
	  // Integer.MIN_VALUE marks a register with no row.
	  return Wynik.next()?Wynik.getInt(1):Integer.MIN_VALUE;
	 }

	static String Tekst(int parametr)
	 {
	  return ApletUSER.SerwerMDB.getParametr(parametr).WartoscPar.getText();
	 }
 }
