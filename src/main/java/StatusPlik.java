import java.io.FileWriter;
import java.util.Date;

/**
 * Plik statusu aplikacji, zapisywany przy jej zamknięciu.
 */
public class StatusPlik
 {
	String Plik;

	public StatusPlik(String plik)
	 {
	  Plik=plik;
	 }

	// zapis daty i statusu
	public void ZapiszStatus(String status) throws Exception
	 {
	  FileWriter Zapis=new FileWriter(Plik);
	  Zapis.write(new Date()+"\n"+status+"\n");
	  Zapis.close();
	 }
 }
