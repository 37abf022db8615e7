/**
 * Jeden rozkaz kolejki USERSystem: typ 100 zapisuje do rejestru funkcja wartość tresc,
 * typ 200 wykonuje zapytanie SQL tresc z parametrami, a odpowiedź obsługuje
 * ApletUSER.ObslugaFunkcjiDB(funkcja).
 */
public class USERRozkaz
 {
	public int Sterownik;    // indeks sterownika w USERSystem.STEROWNIKI
	public int Typ;          // 100 - zapis rejestru, 200 - zapytanie do DB
	public int Funkcja;      // rejestr lub numer funkcji DB
	public String Tresc;     // wartość lub treść zapytania
	public Object[] Parametry;

	public USERRozkaz(int sterownik, int typ, int funkcja, String tresc, Object... parametry)
	 {
	  Sterownik=sterownik;
	  Typ=typ;
	  Funkcja=funkcja;
	  Tresc=tresc;
	  Parametry=parametry;
	 }
 }
