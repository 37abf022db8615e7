/**
 * Zmiany parametrów sterownika zapisane w bazie (funkcja 208), od najnowszej.
 */
public class JZmianyParametrowPanel extends JAwariaPanel
 {
	public JZmianyParametrowPanel(int numer, boolean serwis, boolean kolumny, String nazwa)
	 {
	  super(numer,serwis,kolumny,nazwa,new String[]{"Czas","Użytkownik","Rejestr","Wartość"},
			"SELECT czas,uzytkownik,rejestr,wartosc FROM zmiany WHERE sterownik=? ORDER BY czas DESC",208);
	 }
 }
