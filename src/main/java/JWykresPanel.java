/**
 * Panel z kolumnami na termometry.
 */
public class JWykresPanel extends JParamPanel
 {
	public JWykresPanel(int numer, boolean serwis, boolean kolumny, String nazwa)
	 {
	  super(numer,serwis,kolumny,nazwa);
	 }
 }
