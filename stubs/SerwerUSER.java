/*
 * Serves controller registers from an in-memory H2 database loaded from baza.sql, one thread per
 * socket client. Requests are Object[] dispatched on element 0: LOGIN returns permissions or -1
 * and, if non-negative, keeps the user name that ZAPIS logs into zmiany; ODCZYT returns an int[];
 * any other request runs as SQL, answering with a CachedRowSet or exception text. Synchronized
 * methods serialize use of the shared Connection.
 */
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;

/**
 * STAND-IN for the data server of the heating controllers, for its database and for the
 * controller behind it (a plain register store in table wartosci). H2 in memory, loaded from
 * baza.sql; listens on 127.0.0.1, port 9020 unless given. One thread a client; requests are
 * Object[] whose first element names them (LOGIN, ODCZYT, ZAPIS, SQL), one reply object each.
 */
public class SerwerUSER implements Runnable
 {
	public static final String BAZA="jdbc:h2:mem:baza;DB_CLOSE_DELAY=-1";
	ServerSocket Serwer;
	Connection Baza;

	public SerwerUSER(int port) throws Exception
	 {
	  Baza=DriverManager.getConnection(BAZA);
	  Baza.createStatement().execute("RUNSCRIPT FROM 'classpath:baza.sql'");
	  Serwer=new ServerSocket(port,50,InetAddress.getByName("127.0.0.1"));
	 }

	public static void main(String[] args) throws Exception
	 {
	  int Port=args.length>0?Integer.parseInt(args[0]):9020;
	  System.out.println("SerwerUSER (stand-in) on 127.0.0.1:"+Port);
	  new SerwerUSER(Port).run();
	 }

	public void run()
	 {
	  while(true)
	   {
		try {
			 Socket Klient=Serwer.accept();
			 new Thread(() -> Obsluga(Klient)).start();
			}
		catch(Exception e) {return;}
	   }
	 }

	void Obsluga(Socket klient)
	 {
	  String Uzytkownik="";
	  try {
		   ObjectOutputStream Wyjscie=new ObjectOutputStream(klient.getOutputStream());
		   Wyjscie.flush();
		   ObjectInputStream Wejscie=new ObjectInputStream(klient.getInputStream());
		   while(true)
			{
			 Object[] Pytanie=(Object[])Wejscie.readObject();
			 Object Odp;
			 if(Pytanie[0].equals("LOGIN"))
			  {
			   Odp=Logowanie(Pytanie);
			   if((Integer)Odp>=0)
				  Uzytkownik=(String)Pytanie[2];
			  }
			 else if(Pytanie[0].equals("ODCZYT"))
				Odp=Odczyt((Integer)Pytanie[1],(Integer)Pytanie[2],(Integer)Pytanie[3]);
			 else if(Pytanie[0].equals("ZAPIS"))
				Odp=Zapis((Integer)Pytanie[1],(Integer)Pytanie[2],(Integer)Pytanie[3],Uzytkownik);
			 else
				Odp=Sql(Pytanie);
			 Wyjscie.writeObject(Odp);
			 Wyjscie.flush();
			 Wyjscie.reset();
			}
		  }
	  catch(Exception e) {}
	  try {klient.close();} catch(Exception e) {}
	 }

	ResultSet Wykonaj(String sql, Object... parametry) throws Exception
	 {
	  PreparedStatement Zapytanie=Baza.prepareStatement(sql);
	  for(int i=0;i<parametry.length;i++)
		 Zapytanie.setObject(i+1,parametry[i]);
	  if(Zapytanie.execute())
		 return Zapytanie.getResultSet();
	  return null;
	 }

	synchronized Integer Logowanie(Object[] pytanie)
	 {
	  try {
		   ResultSet Wynik=Wykonaj("SELECT uprawnienia FROM uzytkownicy WHERE CAST(sterownik AS VARCHAR)=?"+
								   " AND uzytkownik=? AND haslo=?",pytanie[1],pytanie[2],pytanie[3]);
		   if(Wynik.next())
			  return Wynik.getInt(1);
		  }
	  catch(Exception e) {}
	  return -1;
	 }

	synchronized int[] Odczyt(int sterownik, int pierwszy, int liczba) throws Exception
	 {
	  int[] Wartosci=new int[liczba];
	  ResultSet Wynik=Wykonaj("SELECT rejestr,wartosc FROM wartosci WHERE sterownik=? AND rejestr>=? AND rejestr<?",
							  sterownik,pierwszy,pierwszy+liczba);
	  while(Wynik.next())
		 Wartosci[Wynik.getInt(1)-pierwszy]=Wynik.getInt(2);
	  return Wartosci;
	 }

	synchronized Boolean Zapis(int sterownik, int rejestr, int wartosc, String uzytkownik) throws Exception
	 {
	  Wykonaj("MERGE INTO wartosci KEY(sterownik,rejestr) VALUES(?,?,?)",sterownik,rejestr,wartosc);
	  Wykonaj("INSERT INTO zmiany VALUES(?,CURRENT_TIMESTAMP,?,?,?)",sterownik,uzytkownik,rejestr,wartosc);
	  return true;
	 }

	synchronized Object Sql(Object[] pytanie)
	 {
	  Object[] Parametry=new Object[pytanie.length-2];
	  System.arraycopy(pytanie,2,Parametry,0,Parametry.length);
	  try {
		   CachedRowSet Wynik=RowSetProvider.newFactory().createCachedRowSet();
		   Wynik.populate(Wykonaj((String)pytanie[1],Parametry));
		   return Wynik;
		  }
	  catch(Exception e) {return e.toString();}
	 }
 }
