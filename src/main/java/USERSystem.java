/*
 * Runs the network thread that links the applet to the data server. run keeps reconnecting through
 * the address list. While connected it sends LOGIN when the login panel asks, and once logged in
 * it runs Cykl about once a second: queued writes and SQL queries first, then a read of registers
 * 4000 to 4242 of every controller, then a refresh of all parameters and panels. Every exchange is
 * one serialized request and one reply on the same socket, and other threads reach this thread
 * through the command queue and the Logowanie, Koniec and ZamknijPolaczenieTCP flags.
 */
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Vector;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * Wątek komunikacji z serwerem danych: połączenie, logowanie, kolejka rozkazów, cykliczny
 * odczyt rejestrów 4000..4242 sterowników i odświeżanie komponentów apletu.
 */
public class USERSystem implements Runnable
 {
	public static final int PIERWSZY_REJESTR=4000;
	public static final int LICZBA_REJESTROW=243;   // 4000..4242

	// sterownik w DB
	public static class Sterownik
	 {
	  public int ID;
	  public String Typ;
	  public boolean Odczytany=false;
	  /**
	   * Slot i holds register 4000 + i, so getValue maps register 4003 to slot 3, and registers
	   * outside 4000 to 4242 throw.
	   */
	  public int[] Wartosci=new int[LICZBA_REJESTROW];
	 }

	/**
	 * Fixed capacity, so an eleventh AddSterownik throws ArrayIndexOutOfBoundsException.
	 */
	public Sterownik[] STEROWNIKI=new Sterownik[10];
	int LiczbaSterownikow=0;
	/**
	 * The handles returned by AddParametr are indexes into this list.
	 */
	ArrayList<APParUSER> Parametry=new ArrayList<APParUSER>();
	/**
	 * A Vector because Swing code adds commands while this thread removes them.
	 */
	Vector<USERRozkaz> Rozkazy=new Vector<USERRozkaz>();

	public CachedRowSet GLOBAL_CRS;
	public int UPRAWNIENIA=-1;
	public boolean CzekajPoZamknieciuPolaczenia=true;
	public boolean ZamknijPolaczenieTCP=false;
	boolean Koniec=false;
	boolean Logowanie=false;
	boolean Zalogowany=false;

	String[] Adresy;
	int Port;
	Socket Gniazdo;
	ObjectOutputStream Wyjscie;
	ObjectInputStream Wejscie;

	public USERSystem(String[] adresy, int port) throws Exception
	 {
	  Adresy=adresy;
	  Port=port;
	  GLOBAL_CRS=RowSetProvider.newFactory().createCachedRowSet();
	 }

	// ---------------- STEROWNIKI I PARAMETRY
	public int AddSterownik(int id)
	 {
	  Sterownik Ster=new Sterownik();
	  Ster.ID=id;
	  Ster.Typ=ApletUSER.TYP_APLIKACJI;
	  STEROWNIKI[LiczbaSterownikow]=Ster;
	  // Returns the controller's index, which parameters and commands use instead of its database
	  // ID.
	  return LiczbaSterownikow++;
	 }

	public int AddParametr(int ster, boolean serwis, boolean edycja, boolean opis, String nazwa,
						   int[] wartosci, String[] opisy, int rejestr)
	 {
	  Parametry.add(new APParUSER(ster,serwis,edycja,opis,nazwa,wartosci,opisy,rejestr));
	  return Parametry.size()-1;
	 }

	public int AddParametr(int ster, boolean serwis, boolean edycja, boolean opis, String nazwa,
						   String jednostka, int rejestr, int min, int max, int format)
	 {
	  Parametry.add(new APParUSER(ster,serwis,edycja,opis,nazwa,jednostka,rejestr,min,max,format));
	  return Parametry.size()-1;
	 }

	public APParUSER getParametr(int h)
	 {
	  return Parametry.get(h);
	 }

	public void setParametrHelp(int h, String help)
	 {
	  getParametr(h).setHelp(help);
	 }

	public void setParametrStatus(int h, boolean status)
	 {
	  getParametr(h).setStatus(status);
	 }

	public void setParametrZakres(int h, int min, int max)
	 {
	  getParametr(h).Min=min;
	  getParametr(h).Max=max;
	 }

	public int getValue(int ster, int rejestr)
	 {
	  return STEROWNIKI[ster].Wartosci[rejestr-PIERWSZY_REJESTR];
	 }

	// ---------------- ROZKAZY
	public void AddRozkaz(USERRozkaz rozkaz)
	 {
	  Rozkazy.add(rozkaz);
	 }

	public void ClearRozkaz()
	 {
	  Rozkazy.clear();
	 }

	// prośba panelu logowania
	public void Zaloguj()
	 {
	  Logowanie=true;
	 }

	// wylogowanie; z koniec=true kończy też wątek
	public void SystemStop(boolean koniec)
	 {
	  Koniec=koniec;
	  Zalogowany=false;
	  Logowanie=false;
	  UPRAWNIENIA=-1;
	  // Closing the socket ends the inner loop in run, and a read blocked on the network thread
	  // then fails with an exception.
	  try {Gniazdo.close();} catch(Exception e) {}
	  ApletUSER.PanelGlowny.setVisible(false);
	  ApletUSER.PanelKlawiszy.setVisible(false);
	  ApletUSER.PanelLogowania.setVisible(true);
	 }

	Object Zapytanie(Object... zapytanie) throws Exception
	 {
	  Wyjscie.writeObject(zapytanie);
	  Wyjscie.flush();
	  // reset makes the stream send objects again in full instead of as back-references to ones
	  // already written.
	  Wyjscie.reset();
	  return Wejscie.readObject();
	 }

	// ---------------- WĄTEK
	public void run()
	 {
	  // Each pass of the outer loop is one connection, and the loop ends only when Koniec or
	  // ZamknijPolaczenieTCP is set.
	  while(!ZamknijPolaczenieTCP && !Koniec)
	   {
		if(Polacz())
		 {
		  try {
			   while(!ZamknijPolaczenieTCP && !Koniec && !Gniazdo.isClosed())
				{
				 if(Logowanie)
					Logowanie();
				 if(Zalogowany)
					Cykl();
				 // Polls every 100 ms while waiting for a login request and every second once
				 // logged in.
				 Thread.sleep(Zalogowany?1000:100);
				}
			  }
		  catch(Exception ex) {ApletUSER.log("USERSystem "+ex);}
		  // Only a logged-in session or a requested close sends the view back to the login panel.
		  if(Zalogowany || ZamknijPolaczenieTCP)
			 SystemStop(Koniec);
		  try {Gniazdo.close();} catch(Exception e) {}
		  ApletUSER.LabelStatus.setText("Połączenie zamknięte");
		 }
		try {Thread.sleep(CzekajPoZamknieciuPolaczenia?5000:100);} catch(Exception e) {}
	   }
	 }

	boolean Polacz()
	 {
	  for(String Adres : Adresy)
	   {
		try {
			 ApletUSER.LabelStatus.setText("Łączenie z serwerem "+Adres+"...");
			 Gniazdo=new Socket();
			 Gniazdo.connect(new InetSocketAddress(Adres,Port),5000);
			 // The output header is flushed before the input stream is created, since the
			 // ObjectInputStream constructor blocks until it reads the peer's header.
			 Wyjscie=new ObjectOutputStream(Gniazdo.getOutputStream());
			 Wyjscie.flush();
			 Wejscie=new ObjectInputStream(Gniazdo.getInputStream());
			 ApletUSER.LabelStatus.setText("Połączono z serwerem "+Adres);
			 return true;
			}
		catch(Exception ex) {ApletUSER.log("Polacz "+Adres+" "+ex);}
	   }
	  ApletUSER.LabelStatus.setText("Brak połączenia z serwerem");
	  return false;
	 }

	void Logowanie() throws Exception
	 {
	  int Prawa=(Integer)Zapytanie("LOGIN",ApletUSER.NazwaSterownika,ApletUSER.UzytkownikSterownika,
									ApletUSER.HasloUzytkownika);
	  // Cleared even on refusal, so nothing is retried until the button raises the flag again.
	  Logowanie=false;
	  if(Prawa<0)
	   {
		ApletUSER.LabelStatus.setText("Odmowa logowania: błędny sterownik, użytkownik lub hasło");
		return;
	   }
	  UPRAWNIENIA=Prawa;
	  Zalogowany=true;
	  ApletUSER.LabelStatus.setText("Zalogowano: "+ApletUSER.UzytkownikSterownika);
	  ApletUSER.PanelLogowania.setVisible(false);
	  ApletUSER.PanelKlawiszy.Aktualizacja();
	  ApletUSER.PanelGlowny.setVisible(true);
	  ApletUSER.PanelKlawiszy.setVisible(true);
	  // Panel 0 must be registered, since it is the first view shown after login.
	  ApletUSER.Panele[0].Pokaz();
	  ApletUSER.OdczytListyTemperatur();
	 }

	// jeden cykl pracy zalogowanego użytkownika
	void Cykl() throws Exception
	 {
	  // Commands go out before the read, so each cycle reads the registers after its writes have
	  // been sent.
	  while(!Rozkazy.isEmpty())
		Wykonaj(Rozkazy.remove(0));
	  for(int i=0;i<LiczbaSterownikow;i++)
	   {
		int[] Odczyt=(int[])Zapytanie("ODCZYT",STEROWNIKI[i].ID,PIERWSZY_REJESTR,LICZBA_REJESTROW);
		// A reply shorter than LICZBA_REJESTROW throws, which ends the connection.
		System.arraycopy(Odczyt,0,STEROWNIKI[i].Wartosci,0,LICZBA_REJESTROW);
		STEROWNIKI[i].Odczytany=true;
	   }
	  for(APParUSER Par : Parametry)
		Par.Aktualizacja();
	  ApletUSER.AktualizacjaKomponentow();
	  ApletUSER.AktualizacjaProgramow();
	  ApletUSER.AktualizacjaPaneli();
	  ApletUSER.DodatkoweRozkazy();
	  ApletUSER.drawWizualPanel();
	  if(ApletUSER.oknoWizual!=null)
		 ApletUSER.oknoWizual.repaint();
	 }

	void Wykonaj(USERRozkaz Rozkaz) throws Exception
	 {
	  int ID=STEROWNIKI[Rozkaz.Sterownik].ID;
	  if(Rozkaz.Typ==100)
		 Zapytanie("ZAPIS",ID,Rozkaz.Funkcja,Integer.parseInt(Rozkaz.Tresc));
	  if(Rozkaz.Typ==200)
	   {
		// A query with the controller ID and two timestamps becomes ["SQL", query, ID, from, to].
		Object[] Pytanie=new Object[Rozkaz.Parametry.length+2];
		Pytanie[0]="SQL";
		Pytanie[1]=Rozkaz.Tresc;
		System.arraycopy(Rozkaz.Parametry,0,Pytanie,2,Rozkaz.Parametry.length);
		Object Odp=Zapytanie(Pytanie);
		// A String reply is an error text: the previous GLOBAL_CRS is kept and no handler runs.
		if(Odp instanceof String)
		 {
		  ApletUSER.LabelStatus.setText("Błąd bazy danych: "+Odp);
		  return;
		 }
		GLOBAL_CRS=(CachedRowSet)Odp;
		// The function number from the command tells ObslugaFunkcjiDB which request this row set
		// answers.
		ApletUSER.ObslugaFunkcjiDB(Rozkaz.Funkcja);
	   }
	 }
 }
