/*
 * Lists one controller's database rows, newest first, in a table whose columns follow the given
 * headers. Odczyt queues a type 200 query that carries the controller ID for the placeholder and
 * the function number that tags the answer. AktualizacjaDB then fills the table from the row set
 * the reply left in GLOBAL_CRS.
 */
import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.sql.rowset.CachedRowSet;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Tabela wierszy sterownika z bazy, od najnowszego: awarie (funkcja 209); ten sam kod
 * obsługuje zmiany parametrów (JZmianyParametrowPanel, funkcja 208).
 */
public class JAwariaPanel extends JParamPanel
 {
	public DefaultTableModel Tabela=new DefaultTableModel();
	String[] Naglowki;
	String Pytanie;
	int Funkcja;

	public JAwariaPanel(int numer, boolean serwis, boolean kolumny, String nazwa)
	 {
	  this(numer,serwis,kolumny,nazwa,new String[]{"Czas","Awaria"},
		   "SELECT czas,opis FROM awarie WHERE sterownik=? ORDER BY czas DESC",209);
	 }

	protected JAwariaPanel(int numer, boolean serwis, boolean kolumny, String nazwa,
						   String[] naglowki, String pytanie, int funkcja)
	 {
	  super(numer,serwis,kolumny,nazwa);
	  Naglowki=naglowki;
	  Pytanie=pytanie;
	  Funkcja=funkcja;
	  Tabela.setColumnIdentifiers(naglowki);
	  PasekWyboru(Klawisz("Odczyt",e -> Odczyt()));
	  add(new JScrollPane(new JTable(Tabela)),BorderLayout.CENTER);
	 }

	public void Odczyt()
	 {
	  ApletUSER.SerwerMDB.AddRozkaz(new USERRozkaz(ApletUSER.STER,200,Funkcja,Pytanie,
									   ApletUSER.SerwerMDB.STEROWNIKI[ApletUSER.STER].ID));
	 }

	public boolean AktualizacjaDB() throws Exception
	 {
	  CachedRowSet CRS=ApletUSER.SerwerMDB.GLOBAL_CRS;
	  SimpleDateFormat Format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	  // Cleared first so that a repeated read replaces the rows instead of appending to them.
	  Tabela.setRowCount(0);
	  while(CRS.next())
	   {
		Object[] Wiersz=new Object[Naglowki.length];
		for(int i=0;i<Naglowki.length;i++)
		 {
		  // Columns are taken by position, so the query must return them in header order and at
		  // least as many as there are headers.
		  Wiersz[i]=CRS.getObject(i+1);
		  // Timestamps are Date subclasses, so they are shown as formatted text.
		  if(Wiersz[i] instanceof Date)
			 Wiersz[i]=Format.format(Wiersz[i]);
		 }
		Tabela.addRow(Wiersz);
	   }
	  return true;
	 }
 }
