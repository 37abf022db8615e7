/*
 * Builds a fixed-size Swing applet for reading and setting one heating controller's registers
 * through a USERSystem object, and holds the register numbers that UI works with. init runs in a
 * set order: it reads the applet parameters and lays out the frame. It then starts SerwerMDB on
 * its own thread, registers the controller and every displayed parameter, builds numbered panels
 * from those parameters and finally shows the frame. Nearly all state is static, so the static
 * refresh methods work on the same SerwerMDB, STER and panel fields once init has filled them.
 * Database reads go through ObslugaFunkcjiDB, which runs a numbered function on a worker thread
 * that locks SerwerMDB.GLOBAL_CRS, and waits up to 30 seconds for it.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.io.File;
import java.net.ServerSocket;
import java.text.DecimalFormat;
import java.util.Date;

import javax.swing.JApplet;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

import org.jfree.chart.plot.JThermometer;
import org.jfree.chart.plot.ThermometerPlot;

/**
 * Of the applet lifecycle methods, only init and destroy have bodies; start and stop are empty.
 * Helpers and panels reach the shared state as static fields rather than through the applet
 * instance.
 */
public class ApletUSER extends JApplet
 {
    // APPLET USER

    public static String TYP_APLIKACJI   =	"mr208_m2tp";
    /**
     * Created in init and used by almost every method below. If its construction throws, it stays
     * null, and each later call on it fails inside that method's own try block, which logs or
     * ignores the error and carries on.
     */
    public static USERSystem SerwerMDB;
    public static ServerSocket Klient;
	 public static String NazwaSterownika="";
	 public static String UzytkownikSterownika="";
	 public static String HasloUzytkownika="";

	/**
	 * Both entries go to the USERSystem constructor together. A non-empty Serwer applet parameter
	 * replaces both of them with the same value.
	 */
	static String[] ADRES_LOG_SER={"203.0.113.10","203.0.113.10"};

	/**
	 * With TRYB_BASIC true (its initial value), init_panele builds the input/output parameter list
	 * and never creates oknoWizual. The three flags below are read only when TRYB_BASIC is false.
	 */
	public static boolean TRYB_BASIC=true;
	public static boolean TRYB_EDYCJI_APLIKACJI=false;
	public static boolean TRYB_TESTU_APLIKACJI=false;
	public static boolean TRYB_LADOWANIA_KOMPONENTOW_GRAFICZNYCH=true;

	public static String KatalogRoboczy="";
	public static String KluczAplikacji="NORDTERM_PG_MR36-M1_22.12.2008";
	public static String NazwaAplikacji="NORDTERM PG MR36_M1";

   /**
    * Assigned only in the non-basic branch of init_panele. init calls its methods only under the
    * same TRYB_BASIC==false test, and only after init_panele has run.
    */
   public static WizualPanel oknoWizual=null;
	/**
	 * Applet and frame size in pixels; all the layout sizes further down are derived from this
	 * width and height.
	 */
	public static final int ROZ_APLETU_W=1240;
    public static final int ROZ_APLETU_H=640;
	public static Color KOLOR_TLA   =	    Color.white;

    // ZMIENNE APLETU

	public static JFrame Frame		= new JFrame();
	/**
	 * Outer container; init adds the login, main, key and status panels to it in that order.
	 */
	public static JPanel ramka;	// Panel czołowy
	public static JPanel PanelGlowny;		// Panel główny
	public static JPanelKlawiszy PanelKlawiszy;	// Panel klawiszy
	public static JPanelLogowania PanelLogowania;
	public static JParamPanel PanelWizualizacji;	// Panel wizualizacji
	public static final int MaxParamPanel=20;
	/**
	 * Twenty slots, looked up by a panel's Numer. init_panele hands out numbers 0..13, and
	 * AktualizacjaKomponentow shows or hides settings-panel buttons through the slots at those
	 * numbers.
	 */
	public static JParamPanel[] Panele=new JParamPanel[MaxParamPanel];
	private static JParamPanel SMPanelNastawyCO1;
	private static JParamPanel SMPanelNastawyCO2;
	private static JParamPanel SMPanelNastawyCT;
	private static JParamPanel SMPanelNastawyCWU;
	private static JParamPanel SMPanelNastawyCCW;
	private static JProgramPanel SMPanelProgramow;
	private static JParamPanel SMPanelZegarTryb;
	private static JParamPanel SMPanelParametry;
	public static JWykresCzasowyPanel PanelWykresowCzasowych;
    public static JWykresSrednichPanel PanelWykresowSrednich;
	public static JZmianyParametrowPanel PanelZmianyParametrow;
	public static JAwariaPanel PanelAwarii;
	public static JOdczytuStatusPanel PanelOdczytuStatusu;
	private static JParamPanel PanelCzujnikow;
	/**
	 * Controller index returned by AddSterownik and passed to every AddParametr and getValue call.
	 * It stays 0 if controller registration throws.
	 */
	public static int STER=0; // indeks sterownika
	public static JPanel PanelStatusu = new JPanel(); // Panel Stanu
	public static String  StatusTxt;
	/**
	 * Single status line inside PanelStatusu; OdczytListyTemperaturDB writes progress text into
	 * it.
	 */
	public static JLabel LabelStatus = new JLabel(""); // Panel z informacjami
	public static JFileChooser OknoPliku;

	// Termometry
	static JThermometer thermoTzew;
	/**
	 * The three thermometers are created only by InitPanelTermometrow and stay null until it runs.
	 */
	static JThermometer thermoTco;
	static JThermometer thermoTwew;

	static Date DataWykresu;
	static int kopia_dzien=0;
	static int kopia_miesiac=0;
	static int kopia_rok=0;

	// katalog dla wsadu, backupu, itp.
	static String KATALOG_ROBOCZY="C:\\NordtermOnline";

	// Parametry aplikacji

	public static final int ROZ_PSTAT_W =	   ROZ_APLETU_W-12;
    public static final int ROZ_PSTAT_H =     30;
    public static final int ROZ_PKLAW_W =     130;
	/**
	 * Key column height 640 - 30 - 20 = 590: the full height minus the status bar and a 20 pixel
	 * margin.
	 */
	public static final int ROZ_PKLAW_H =     ROZ_APLETU_H-ROZ_PSTAT_H-20;
	public static final int ROZ_KLAW_W  =     120;
	public static final int ROZ_KLAW_H  =     24;
	/**
	 * The main panel takes what the key column leaves: 1240 - 130 - 20.
	 */
	public static final int ROZ_PGL_W   =     ROZ_APLETU_W - ROZ_PKLAW_W-20;     // 1090
	public static final int ROZ_PGL_H   =     ROZ_PKLAW_H;						// 590
    /**
     * Graph area, inset from the main panel by 10 and 20 pixels: 1080 by 570.
     */
    public static final int ROZ_PGRAF_W =     ROZ_PGL_W - 10;
	public static final int ROZ_PGRAF_H =     ROZ_PGL_H - 20;

	static Color K_OPIS=APParUSER.K_OPIS_PAR;
	public static final int FONT_OPIS_SIZE=16;
	static Font FONT_OPIS=new Font("Arial",Font.PLAIN,FONT_OPIS_SIZE);
    public static final int FONT_PAR_SIZE=14;
	static Font FONT_PAR=APParUSER.FONT_OPIS_PAR;

    static final int FontSize=14;                    // Domyślna wielkość fontu dialogów

    // TRYB PRACY zmiennych z BAZY danych
	static boolean StatDB;                     // status operacji baza danych
	/**
	 * The worker sets it true at the end of its try block; the caller then overwrites it with
	 * whether the worker ended within the timeout.
	 */
	static boolean TimeDB;                     // status opracji czasowej

	 /**
	  * Sets up the whole UI in one pass. Each stage has its own catch, so a failure is logged and
	  * the later stages still run with whatever fields were filled by then.
	  */
	 public void init()
	  {
	    log("init...");
		// Parametry startowe APLETU

		try {
			 // When Lista is absent, getParameter returns null, so equals throws and the empty
			 // catch leaves KatalogRoboczy at "".
			 String Nazwa=getParameter("Lista");
			 if(Nazwa.equals(""))
				KatalogRoboczy="";
			 else
				KatalogRoboczy=Nazwa;
		    } catch (Exception e) {}
		try {
			 // Adres serwera danych z parametru "Serwer"
			 String Serwer=getParameter("Serwer");
			 // An absent or empty Serwer parameter keeps the built-in address pair.
			 if(Serwer!=null && !Serwer.equals(""))
				ADRES_LOG_SER=new String[]{Serwer,Serwer};
		    } catch (Exception e) {}

	    // ZMIANA ROZMIARU OKNA APLETU
        Frame.setSize(ROZ_APLETU_W,ROZ_APLETU_H);
		// The applet and the static Frame get the same 1240 x 640 size.
		setSize(ROZ_APLETU_W,ROZ_APLETU_H);

	    ramka=new JPanel();
		ramka.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
		ramka.setSize(ROZ_APLETU_W,ROZ_APLETU_H);
		ramka.setBackground(KOLOR_TLA);
		getContentPane().add(ramka);
		// Pauses 200 ms after adding ramka, before building the panels; an interrupt is ignored.
		try {Thread.sleep(200);}catch(Exception e) {}

	    // INICJALIZACJA PANELI
        PanelGlowny=new JPanel(); // Panel główny
	    PanelGlowny.setMaximumSize(new Dimension(ROZ_PGL_W,ROZ_PGL_H));
        PanelGlowny.setMinimumSize(new Dimension(ROZ_PGL_W,ROZ_PGL_H));
        PanelGlowny.setPreferredSize(new Dimension(ROZ_PGL_W,ROZ_PGL_H));
        PanelGlowny.setBackground(KOLOR_TLA);
		PanelGlowny.setBorder(new TitledBorder(null,"",TitledBorder.DEFAULT_JUSTIFICATION,
			  TitledBorder.DEFAULT_POSITION, FONT_OPIS ,K_OPIS));
        // Starts hidden; nothing in init makes it visible.
        PanelGlowny.setVisible(false);

		PanelLogowania=new JPanelLogowania();

        // PANEL STATUSU
		PanelStatusu.setMaximumSize(new Dimension(ROZ_PSTAT_W,ROZ_PSTAT_H));
        PanelStatusu.setMinimumSize(new Dimension(ROZ_PSTAT_W,ROZ_PSTAT_H));
        PanelStatusu.setPreferredSize(new Dimension(ROZ_PSTAT_W,ROZ_PSTAT_H));
		PanelStatusu.setBorder(new TitledBorder(null,"",TitledBorder.DEFAULT_JUSTIFICATION,
			  TitledBorder.DEFAULT_POSITION, FONT_OPIS ,K_OPIS));
        PanelStatusu.setBackground(KOLOR_TLA);
		LabelStatus.setBackground(KOLOR_TLA);
		PanelStatusu.add(LabelStatus,"West");
		// The status panel, unlike PanelGlowny, is visible from the start.
		PanelStatusu.setVisible(true);

		// SERWERY
       //==========
        try
		 {
		  // The server object gets the address pair and port 9020 and runs on its own thread.
		  // init_sterowniki must come after the constructor because it calls
		  // SerwerMDB.AddSterownik. After this block init registers the parameters, then builds
		  // the panels from them, then the key panel, so the panel code finds the handles already
		  // stored.
		  SerwerMDB=new USERSystem(ADRES_LOG_SER,9020); // uruchomienie serwera bazy danych
		  new Thread(SerwerMDB).start();
		  init_sterowniki(); // inicjalizacja sterownika
		 }
 		catch(Exception ex) {log("ERROR init SerwerMDB");};

		// REJESTRY PARAMETROW
		//=====================
        init_parametryMDB();     // inicjalizacja parametrow BAZY MDB

	    //PANELE
		//======
        init_panele();

	    //KLAWISZE
		//--------
        PanelKlawiszy=new JPanelKlawiszy();  // Panel klawiszy

	    //DODANIE KOMPONENTOW
	    //-------------------
        ramka.add(PanelLogowania);
		// The order of these add calls sets the order of the children inside ramka.
		ramka.add(PanelGlowny);
        ramka.add(PanelKlawiszy);
        ramka.add(PanelStatusu);
        ramka.setVisible(false);

		// INICJALIZACJA PANELA WIZUALIZACJJI
		//=====================
		init_WizualKomponent();  // Inicjalizaciaj komponentow graficznych

		// Non-basic mode only. The address dialog runs first, then the components are loaded, then
		// the window for adding new components opens.
		if(TRYB_BASIC==false)
		 {
		  if(TRYB_EDYCJI_APLIKACJI==true)
			 oknoWizual.DialogEditPar();  // Wprowadzenie adresów
		  if(TRYB_LADOWANIA_KOMPONENTOW_GRAFICZNYCH==true)
			 oknoWizual.LadujKomponenty(); // Załadowanie komponentów
		  if(TRYB_EDYCJI_APLIKACJI==true)
			 oknoWizual.OknoDodawaniaKomponentow();  // Tworzenie nowych komponentów
		 }
	    // katalog dla wsadu, backupu, itp.
		try {
			  // Makes sure the working folder exists before anything uses it; an existing folder
			  // is left untouched.
			  File plikcsv=new File(KATALOG_ROBOCZY);
			  if(plikcsv.exists()==false)
				 {
					plikcsv.mkdir();
				    log("Utworzono katalog "+KATALOG_ROBOCZY);
				 }
			 }
	    catch (Exception exc)
         		    {
				     log("Błąd tworzenia katalogu "+KATALOG_ROBOCZY+" "+exc);
                    }

		// ramka is shown only after every panel has been added; it is hidden above until then.
		ramka.setVisible(true);
	}

	/**
	 * Registers controller 4011 and keeps the returned index in STER, which init_parametryMDB then
	 * passes with every parameter.
	 */
	private void init_sterowniki()
	 {
	   // Sterownik o ID 4011 w DB
       //=================================
       STER=SerwerMDB.AddSterownik(4011);

	 }

	/**
	 * Registers every parameter the panels show. Each assignment replaces the register number
	 * declared at the bottom of the class with the value AddParametr returns. getParametr and
	 * setParametrStatus later receive these returned values. Code that reads raw registers through
	 * getValue uses literals or KONF_* fields, which are never reassigned. AddParametr takes one
	 * of two forms: a code array with a matching label array, or a unit, register number, minimum,
	 * maximum and one more int.
	 */
	public void init_parametryMDB()
	 {
      // In the enumerated form, codes and labels pair by position. For example, {0,1,100} with
      // three labels gives codes 1 and 100 the same text.
      try {
		   // PARAMETRY sterownika RX910_M              ID w DB
			// ----------------------------------------------------------------

        // ==================================== R E J E S T R Y    W E J S C I
	   R_WECT       = SerwerMDB.AddParametr(STER,false,false,true,"Wejście CT",
                             new int[]{0,1,100},
                             new String[]{"Rozwarte","Zwarte","Zwarte"},4066);
	   // Registered under register 4094 with limits -300..950 and a final 1. From here on, R_TZEW
	   // holds the returned value rather than a register number.
	   R_TZEW = SerwerMDB.AddParametr(STER,false,false,true,
                              "Temp. zewnętrzna","°C",4094,-300,950,1);
	   R_TZSR = SerwerMDB.AddParametr(STER,false,false,true,
                              "Średnia temp. zewnętrzna","°C",4093,-300,950,1);
	   R_TZAS = SerwerMDB.AddParametr(STER,false,false,true,
                              "Temp. zasilania","°C",4095,-300,950,1);
	   R_TCO1 = SerwerMDB.AddParametr(STER,false,false,true,
                              "Temp. CO1","°C",4070,-300,950,1);
	   R_TCO2 = SerwerMDB.AddParametr(STER,false,false,true,
                              "Temp. CO2","°C",4071,-300,950,1);
	   // Codes 1 and 100 carry the same label, so either raw value reads the same.
	   R_TRP1       = SerwerMDB.AddParametr(STER,false,false,true,"Termostat TRP1",
                             new int[]{0,1,100},
                             new String[]{"Rozwarty","Zwarty","Zwarty"},4072);
	   R_TRP2       = SerwerMDB.AddParametr(STER,false,false,true,"Termostat TRP2",
                             new int[]{0,1,100},
                             new String[]{"Rozwarty","Zwarty","Zwarty"},4074);
	   R_TCWU = SerwerMDB.AddParametr(STER,false,false,true,
                              "Temp. CWU","°C",4069,-300,950,1);
	   // The three set-point readouts are the only entries in this input group whose first flag is
	   // true.
	   R_TZAD_CO1 = SerwerMDB.AddParametr(STER,true,false,true,
                              "Zadana temp. CO1","°C",4213,-300,950,1);
	   R_TZAD_CO2 = SerwerMDB.AddParametr(STER,true,false,true,
                              "Zadana temp. CO2","°C",4214,-300,950,1);
	   R_TZAD_CWU = SerwerMDB.AddParametr(STER,true,false,true,
                              "Zadana temp. CWU","°C",4215,-300,950,1);

		// ==================================== W Y J S C I E   W Y
		WY_PCO1      = SerwerMDB.AddParametr(STER,false,false,true,"Pompa CO1",
                             new int[]{0,1,100},
                             new String[]{"Wyłączona","Załączona","Załączona"},4076);
		// Every pump output uses the same three-code list as CO1, with 1 and 100 labelled alike.
		WY_PCO2      = SerwerMDB.AddParametr(STER,false,false,true,"Pompa CO2",
                             new int[]{0,1,100},
                             new String[]{"Wyłączona","Załączona","Załączona"},4077);
		WY_PCWU      = SerwerMDB.AddParametr(STER,false,false,true,"Pompa ładująca CWU",
                             new int[]{0,1,100},
                             new String[]{"Wyłączona","Załączona","Załączona"},4079);
		WY_PCCW      = SerwerMDB.AddParametr(STER,false,false,true,"Pompa cyrkulacji CWU",
                             new int[]{0,1,100},
                             new String[]{"Wyłączona","Załączona","Załączona"},4080);
		WY_PCT       = SerwerMDB.AddParametr(STER,false,false,true,"Pompa obwodu CT",
                             new int[]{0,1,100},
                             new String[]{"Wyłączona","Załączona","Załączona"},4078);
		// Valve outputs have three distinct states, stop, opening and closing, as codes 0, 1 and
		// 2.
		WY_ZCO1      = SerwerMDB.AddParametr(STER,false,false,true,"Zawór CO1",
                             new int[]{0,1,2},
                             new String[]{"Stop","Otwieranie","Zamykanie"},4081);
		WY_ZCO2      = SerwerMDB.AddParametr(STER,false,false,true,"Zawór CO2",
                             new int[]{0,1,2},
                             new String[]{"Stop","Otwieranie","Zamykanie"},4082);
		// The analogue output, 0..100 in V. AktualizacjaKomponentow disables it whenever register
		// 4242 (KONF_WY_AN1) reads 0.
		WY_AN1 = SerwerMDB.AddParametr(STER,false,false,true,
                              "Wyjście 0-10V","V",4236,0,100,1);
		// ========== R E J E S T R Y               R T C

	    // ----------------------------- GODZINY
	   GODZINY  =SerwerMDB.AddParametr(STER,false,true,false,"Czas-godziny"," :",4002,0,23,3);
	   // setParametrHelp attaches text to the value just returned, so it has to follow the
	   // matching AddParametr call. The clock entries are the only ones so far with the third flag
	   // false.
	   SerwerMDB.setParametrHelp(GODZINY,"Godziny bieżącego czasu dnia.");

	    // ----------------------------- MINUTY
	   MINUTY  =SerwerMDB.AddParametr(STER,false,true,false,"Czas-minuty","",4001,0,59,3);
	   SerwerMDB.setParametrHelp(MINUTY,"Minuty bieżącego czasu dnia.");

	    // ----------------------------- DZIEN TYG.
	   DZIEN =SerwerMDB.AddParametr(STER,false,true,false,"Dzień",
                             new int[]{0,1,2,3,4,5,6},
							  new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela"},4006);
	   // DZIEN is registered against register 4006, with codes 0..6 starting at Monday.
	   SerwerMDB.setParametrHelp(DZIEN,"Bieżący dzień tygodnia.");


	   //===================== PARAMETRY TRYB PRACY =========================
	    // ---------------------------- Tryb pracy CO1
	   PAR_TRYBCO1   =SerwerMDB.AddParametr(STER,false,true,true,"Tryb pracy CO1",
                             new int[]{0,1,2},
                             new String[]{"Wyłączony","Załączony","Zależnie od TRp"},4108);
	   // Three operating modes: off, on, or driven by the room thermostat input.
	   SerwerMDB.setParametrHelp(PAR_TRYBCO1,"Tryb pracy obwodu TRP1.");

        	    // ---------------------------- Tryb pracy CO2
	   PAR_TRYBCO2   =SerwerMDB.AddParametr(STER,false,true,true,"Tryb pracy CO2",
                             new int[]{0,1,2},
                             new String[]{"Wyłączony","Załączony","Zależnie od TRp"},4131);
	   SerwerMDB.setParametrHelp(PAR_TRYBCO2,"Tryb pracy obwodu TRP2.");
	    // ---------------------------- Szybkie grzanie
	   PAR_CWU_SZYBKIE_GRZ   =SerwerMDB.AddParametr(STER,false,true,true,"Szybkie grzanie CWU2",
							 new int[]{0,1},
							  new String[]{"Nie","Tak"},4167);
	   // A two-code yes/no switch; AktualizacjaKomponentow enables it only while the CWU circuit
	   // is configured.
	   SerwerMDB.setParametrHelp(PAR_CWU_SZYBKIE_GRZ,"Funkcja szybkiego grzania zasobnika CWU.");
	   // =========== Temperatura w obiegach c o.

 	    // ---------------------------- Dzialane obiegi
	   D_STAN_CO_CWU=SerwerMDB.AddParametr(STER,false,false,true,"Praca na potrzeby",
							  new int[]{0,1,2,3,4,5,6,7},
							  new String[]{"-","CO1","CO2","CO1+CO2","CWU","CO1+CWU","CO2+CWU","CO1+CO2+CWU"},4208);
	    // ---------------------------- Lista programow
	   D_LISTA_PRG =SerwerMDB.AddParametr(STER,false,false,true,"Program specjalny",
                             new int[]{0,3,4},
                             new String[]{"Brak","Dezynfekcja CWU","Szybkie grzanie CWU"},
                             4207);
	   //------------------------ Parametry obwodu CO1
	 	 // ---------------------------- PAR_CO1_P1
	   PAR_CO1_P1        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P1(-15°C)","°C",4100,0,900,1);
	   // P1..P4 are the four points of the weather curve, at outdoor -15, 0, +8 and +20. They are
	   // enabled only while register 4107 (CO1 regulation type) reads 0.
	   SerwerMDB.setParametrHelp(PAR_CO1_P1,"Krzywa grzania (punkt P1) - zadana temperatura CO dla Tzew=-15°C.");
	  	 // ---------------------------- PAR_CO1_P2
	   PAR_CO1_P2        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P2(0°C)","°C",4101,0,900,1);
	   SerwerMDB.setParametrHelp(PAR_CO1_P2,"Krzywa grzania (punkt P2) - zadana temperatura CO dla Tzew=0°C.");
	 	 // ---------------------------- PAR_CO1_P3
	   PAR_CO1_P3        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P3(8°C)","°C",4102,0,900,1);
	   SerwerMDB.setParametrHelp(PAR_CO1_P3,"Krzywa grzania (punkt P3) - zadana temperatura CO dla Tzew=+8°C.");
	 	 // ---------------------------- PAR_CO1_P4
	   PAR_CO1_P4        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P4(20°C)","°C",4103,0,900,1);
	   SerwerMDB.setParametrHelp(PAR_CO1_P4,"Krzywa grzania (punkt P4) - zadana temperatura CO dla Tzew=+20°C.");
	 	 // ---------------------------- PAR_CO1_TZAD
	   PAR_CO1_TZAD        =SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CO","°C",4105,50,900,1);
       // The registered 50..900 limits are later replaced by AktualizacjaZakresowKomponentow,
       // which derives them from registers 4114 and 4115.
       SerwerMDB.setParametrHelp(PAR_CO1_TZAD,"Zadana wartość temperatury CO dla regulacji stałowartościowej.");
		 // ---------------------------- PAR_CO1_PRIOR
	   PAR_CO1_PRIOR       =SerwerMDB.AddParametr(STER,false,true,true,"Priorytet CWU",
							 new int[]{0,1},
							  new String[]{"Nie","Tak"},4118);
       // Enabled by AktualizacjaKomponentow only when the CWU circuit is configured.
       SerwerMDB.setParametrHelp(PAR_CO1_PRIOR,"Priorytet ładowania CWU.");
		 // ---------------------------- PAR_CO1_TYPREG
	   PAR_CO1_TYPREG       =SerwerMDB.AddParametr(STER,true,true,true,"Typ regulacji",
							 new int[]{0,1},
							  new String[]{"Pogodowa","Stałowartościowa"},4107);
       // Code 0 is weather-curve control and code 1 is fixed-value control. Its raw register,
       // 4107, decides which of P1..P4 or TZAD is editable.
       SerwerMDB.setParametrHelp(PAR_CO1_TYPREG,"Typ regulacji w obwodzie CO.");
		 // ---------------------------- PAR_CO1_WSPRED
	   PAR_CO1_WSPRED        =SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik redukcji","%",4109,0,90,0);
       // A percentage from 0 to 90; the final argument is 0, like the other whole-unit settings in
       // this group.
       SerwerMDB.setParametrHelp(PAR_CO1_WSPRED,"Współczynnik redukcji temperatury zasilania.");
		 // ---------------------------- PAR_CO1_CZASRED
	   PAR_CO1_CZASRED        =SerwerMDB.AddParametr(STER,true,true,true,"Czas redukcji","min",4110,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CO1_CZASRED,"Czas pracy ze zredukowaną temperaturą.");
		 // ---------------------------- PAR_CO1_T_WYL
	   PAR_CO1_T_WYL        =SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",4111,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CO1_T_WYL,"Czas wybiegu pompy obiegowej CO.");
		 // ---------------------------- PAR_CO1_DELTA
	   PAR_CO1_DELTA        =SerwerMDB.AddParametr(STER,true,true,true,"Delta Tco","°C",4113,0,20,0);
       SerwerMDB.setParametrHelp(PAR_CO1_DELTA,"Przewyższenie zasilania nad zadaną temperaturą wody instalacyjnej.");
		 // ---------------------------- PAR_CO1_TMIN
	   PAR_CO1_TMIN        =SerwerMDB.AddParametr(STER,true,true,true,"Temp. odstawienia CO","°C",4114,0,50,0);
       // Registered 0..50. Its register, 4114, supplies the lower bound of PAR_CO1_TZAD after
       // scaling by 10.
       SerwerMDB.setParametrHelp(PAR_CO1_TMIN,"Minimalna temperatura wody instalacyjnej powodująca odstawienie obwodu CO.");
		 // ---------------------------- PAR_CO1_TMAX
	   PAR_CO1_TMAX        =SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CO","°C",4115,5,90,0);
       // Registered 5..90. Its register, 4115, supplies the upper bound of PAR_CO1_TZAD after
       // scaling by 10.
       SerwerMDB.setParametrHelp(PAR_CO1_TMAX,"Maksymalna temperatura wody instalacyjnej.");
		 // ---------------------------- PAR_CO1_TPS
	   PAR_CO1_TPS        =SerwerMDB.AddParametr(STER,true,true,true,"Czas przejścia siłownika","s",4116,1,999,0);
       // Actuator travel time, 1..999 seconds.
       SerwerMDB.setParametrHelp(PAR_CO1_TPS,"Czas przejścia siłownika od pełnego otwarcia do całkowitego zamknięcia.");
		 // ---------------------------- PAR_CO1_WZMOCPI
	   PAR_CO1_WZMOCPI        =SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie regulatora PI","",4117,2,15,0);
       // PI gain, limited to 2..15.
       SerwerMDB.setParametrHelp(PAR_CO1_WZMOCPI,"Wzmocnienie regulatora PI.");
		 // ---------------------------- PAR_CO1_STATUS
	   PAR_CO1_STATUS       =SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",
							 new int[]{0,1},
							  new String[]{"Priorytetowy","Normalny"},4119);
       SerwerMDB.setParametrHelp(PAR_CO1_STATUS,"Status obwodu.");
	   //------------------------ Parametry obwodu CO2
	 	 // ---------------------------- PAR_CO2_P1
	   PAR_CO2_P1        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P1(-15°C)","°C",4123,0,900,1);
	   // The CO2 block mirrors CO1 with registers 4123..4142. Its regulation type is register
	   // 4130, and its TZAD bounds come from 4137 and 4138.
	   SerwerMDB.setParametrHelp(PAR_CO2_P1,"Krzywa grzania (punkt P1) - zadana temperatura CO dla Tzew=-15°C.");
	  	 // ---------------------------- PAR_CO2_P2
	   PAR_CO2_P2        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P2(0°C)","°C",4124,0,900,1);
	   SerwerMDB.setParametrHelp(PAR_CO2_P2,"Krzywa grzania (punkt P2) - zadana temperatura CO dla Tzew=0°C.");
	 	 // ---------------------------- PAR_CO2_P3
	   PAR_CO2_P3        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P3(8°C)","°C",4125,0,900,1);
	   SerwerMDB.setParametrHelp(PAR_CO2_P3,"Krzywa grzania (punkt P3) - zadana temperatura CO dla Tzew=+8°C.");
	 	 // ---------------------------- PAR_CO2_P4
	   PAR_CO2_P4        =SerwerMDB.AddParametr(STER,false,true,true,"Krzywa grzania - P4(20°C)","°C",4126,0,900,1);
	   SerwerMDB.setParametrHelp(PAR_CO2_P4,"Krzywa grzania (punkt P4) - zadana temperatura CO dla Tzew=+20°C.");
	 	 // ---------------------------- PAR_CO2_TZAD
	   PAR_CO2_TZAD        =SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CO","°C",4128,50,900,1);
       // Bounds later replaced from registers 4137 and 4138, as for CO1.
       SerwerMDB.setParametrHelp(PAR_CO2_TZAD,"Zadana wartość temperatury CO dla regulacji stałowartościowej.");
	 	 // ---------------------------- PAR_CO2_PRIOR
	   PAR_CO2_PRIOR       =SerwerMDB.AddParametr(STER,false,true,true,"Priorytet CWU",
							 new int[]{0,1},
							  new String[]{"Nie","Tak"},4141);
       // Enabled only when both the CO2 and the CWU circuits are configured.
       SerwerMDB.setParametrHelp(PAR_CO2_PRIOR,"Priorytet ładowania CWU.");
		 // ---------------------------- PAR_CO2_TYPREG
	   PAR_CO2_TYPREG       =SerwerMDB.AddParametr(STER,true,true,true,"Typ regulacji",
							 new int[]{0,1},
							  new String[]{"Pogodowa","Stałowartościowa"},4130);
       // Register 4130 is also checked in AktualizacjaKomponentow when deciding whether the
       // outdoor readings stay enabled.
       SerwerMDB.setParametrHelp(PAR_CO2_TYPREG,"Typ regulacji w obwodzie CO.");
		 // ---------------------------- PAR_CO2_WSPRED
	   PAR_CO2_WSPRED        =SerwerMDB.AddParametr(STER,true,true,true,"Współczynnik redukcji","%",4132,0,90,0);
       SerwerMDB.setParametrHelp(PAR_CO2_WSPRED,"Współczynnik redukcji temperatury zasilania.");
		 // ---------------------------- PAR_CO2_CZASRED
	   PAR_CO2_CZASRED        =SerwerMDB.AddParametr(STER,true,true,true,"Czas redukcji","min",4133,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CO2_CZASRED,"Czas pracy ze zredukowaną temperaturą.");
		 // ---------------------------- PAR_CO2_T_WYL
	   PAR_CO2_T_WYL        =SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",4134,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CO2_T_WYL,"Czas wybiegu pompy obiegowej CO.");
		 // ---------------------------- PAR_CO2_DELTA
	   PAR_CO2_DELTA        =SerwerMDB.AddParametr(STER,true,true,true,"Delta Tco","°C",4136,0,20,0);
       SerwerMDB.setParametrHelp(PAR_CO2_DELTA,"Przewyższenie zasilania nad zadaną temperaturą wody instalacyjnej.");
		 // ---------------------------- PAR_CO2_TMIN
	   PAR_CO2_TMIN        =SerwerMDB.AddParametr(STER,true,true,true,"Temp. odstawienia CO","°C",4137,0,50,0);
       SerwerMDB.setParametrHelp(PAR_CO2_TMIN,"Minimalna temperatura wody instalacyjnej powodująca odstawienie obwodu CO.");
		 // ---------------------------- PAR_CO2_TMAX
	   PAR_CO2_TMAX        =SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CO","°C",4138,5,90,0);
       SerwerMDB.setParametrHelp(PAR_CO2_TMAX,"Maksymalna temperatura wody instalacyjnej.");
		 // ---------------------------- PAR_CO2_TPS
	   PAR_CO2_TPS        =SerwerMDB.AddParametr(STER,true,true,true,"Czas przejścia siłownika","s",4139,1,999,0);
       SerwerMDB.setParametrHelp(PAR_CO2_TPS,"Czas przejścia siłownika od pełnego otwarcia do całkowitego zamknięcia.");
		 // ---------------------------- PAR_CO2_WZMOCPI
	   PAR_CO2_WZMOCPI        =SerwerMDB.AddParametr(STER,true,true,true,"Wzmocnienie regulatora PI","",4140,2,15,0);
       SerwerMDB.setParametrHelp(PAR_CO2_WZMOCPI,"Wzmocnienie regulatora PI.");
		 // ---------------------------- PAR_CO2_STATUS
	   PAR_CO2_STATUS       =SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",
							 new int[]{0,1},
							  new String[]{"Priorytetowy","Normalny"},4142);
       SerwerMDB.setParametrHelp(PAR_CO2_STATUS,"Status obwodu.");
	   //------------------------ Parametry obwodu CT
	 	 // ---------------------------- PAR_CT_TZAD
	   PAR_CT_TZAD        =SerwerMDB.AddParametr(STER,false,true,true,"Temp. zadana CT","°C",4146,50,900,1);
       // The CT circuit has a set point but no heating curve or regulation type, so nothing
       // switches between modes for it.
       SerwerMDB.setParametrHelp(PAR_CT_TZAD,"Zadana wartość temperatury zasilania na potrzeby obwodu CT.");
		 // ---------------------------- PAR_CT_PRIOR
	   PAR_CT_PRIOR       =SerwerMDB.AddParametr(STER,false,true,true,"Priorytet CWU",
							 new int[]{0,1},
							  new String[]{"Nie","Tak"},4148);
       // Enabled only when both CT and CWU are configured.
       SerwerMDB.setParametrHelp(PAR_CT_PRIOR,"Priorytet ładowania CWU.");
		 // ---------------------------- PAR_CT_TMAX
	   PAR_CT_TMAX        =SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CT","°C",4147,5,90,0);
       SerwerMDB.setParametrHelp(PAR_CT_TMAX,"Maksymalna temperatura na zasilaniu obwodu CT.");
		 // ---------------------------- PAR_CT_T_WYL
	   PAR_CT_T_WYL        =SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",4149,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CT_T_WYL,"Czas wybiegu pompy obiegowej CT.");
		 // ---------------------------- PAR_CT_STATUS
	   PAR_CT_STATUS       =SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",
							 new int[]{0,1},
							  new String[]{"Priorytetowy","Normalny"},4150);
       SerwerMDB.setParametrHelp(PAR_CT_STATUS,"Status obwodu.");
	   //------------------------ Parametry obwodu CWU
	  	 // ---------------------------- PAR_CWU_TEKO
	   PAR_CWU_TEKO        =SerwerMDB.AddParametr(STER,false,true,true,"Temp. ekonomiczna","°C",4152,5,70,0);
       // Registered 5..70; AktualizacjaZakresowKomponentow later resets the range to 5 up to the
       // value of register 4159.
       SerwerMDB.setParametrHelp(PAR_CWU_TEKO,"Zadana wartość obniżonej (ekonomicznej) temperatury CWU.");
		 // ---------------------------- PAR_CWU_TKMF
	   PAR_CWU_TKMF        =SerwerMDB.AddParametr(STER,false,true,true,"Temp. komfortowa","°C",4153,5,90,0);
       // Registered 5..90; its upper bound is later replaced from register 4159 the same way.
       SerwerMDB.setParametrHelp(PAR_CWU_TKMF,"Zadana wartość komfortowej temperatury CWU.");
		 // ---------------------------- PAR_CWU_DEZYNF
	   PAR_CWU_DEZYNF=SerwerMDB.AddParametr(STER,false,true,true,"Dezynfekcja",
							new int[]{0,1,2},
							  new String[]{"Wyłączona","Załączona","Automatycznie"},4154);
       // Codes 0 off, 1 on, 2 automatic. Any non-zero register value (4154) enables the start hour
       // and day interval below.
       SerwerMDB.setParametrHelp(PAR_CWU_DEZYNF,"Dezynfekcja instalacji CWU.");
		 // ---------------------------- PAR_CWU_DEZDNI
	   PAR_CWU_DEZDNI        =SerwerMDB.AddParametr(STER,true,true,true,"Dezynfekcja (co ile dni)","dni",4155,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CWU_DEZDNI,"Interwał kolejnych programów dezynfekcji CWU realizowanych w"+
                                        " trybie automatycznym.");
		 // ---------------------------- PAR_CWU_DEZCZAS
	   PAR_CWU_DEZCZAS        =SerwerMDB.AddParametr(STER,true,true,true,"Dezynfekcja (czas rozpoczęcia)","godz",4156,0,23,3);
       // The start hour uses range 0..23 and a final 3, the same as the clock hours.
       SerwerMDB.setParametrHelp(PAR_CWU_DEZCZAS,"Godznia rozpoczęcia programu dezynfekcji CWU realizowanego"+
                                       " w trybie automatycznym.");
		 // ---------------------------- PAR_CWU_HIST
	   PAR_CWU_HIST        =SerwerMDB.AddParametr(STER,true,true,true,"Histereza","°C",4158,1,9,0);
       SerwerMDB.setParametrHelp(PAR_CWU_HIST,"Histereza regulacji CWU.");
		 // ---------------------------- PAR_CWU_TMAX
	   PAR_CWU_TMAX        =SerwerMDB.AddParametr(STER,true,true,true,"Maksymalna temp. CWU","°C",4159,5,90,0);
       // Register 4159 caps both the economy and the comfort CWU set points.
       SerwerMDB.setParametrHelp(PAR_CWU_TMAX,"Maksymalna temperatura w zasobniku CWU.");
		 // ---------------------------- PAR_CWU_DELTA
	   PAR_CWU_DELTA        =SerwerMDB.AddParametr(STER,true,true,true,"Przewyższenie","°C",4157,0,30,0);
       SerwerMDB.setParametrHelp(PAR_CWU_DELTA,"Wymagane przewyższenie temperatury zasilania nad zadaną temperaturą CWU.");
		 // ---------------------------- PAR_CWU_T_WYL
	   PAR_CWU_T_WYL        =SerwerMDB.AddParametr(STER,true,true,true,"Wybieg pompy","min",4160,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CWU_T_WYL,"Czas wybiegu pompy ładującej CWU.");
		 // ---------------------------- PAR_CWU_STATUS
	   PAR_CWU_STATUS       =SerwerMDB.AddParametr(STER,true,true,true,"Status obwodu",
							 new int[]{0,1},
							  new String[]{"Priorytetowy","Normalny"},4161);
       SerwerMDB.setParametrHelp(PAR_CWU_STATUS,"Status obwodu.");
	   //------------------------ Parametry obwodu CCW
	 	 // ---------------------------- PAR_CCW_T_ZAL
	   PAR_CCW_T_ZAL        =SerwerMDB.AddParametr(STER,true,true,true,"Czas załączenia CCW","s",4163,0,999,0);
       // CCW on-time in seconds, 0..999; the off-time below is in minutes.
       SerwerMDB.setParametrHelp(PAR_CCW_T_ZAL,"Czas załączenia pompy cyrkulacji CWU.");
		 // ---------------------------- PAR_CCW_T_WYL
	   PAR_CCW_T_WYL        =SerwerMDB.AddParametr(STER,true,true,true,"Czas wyłączenia CCW","min",4164,0,99,0);
       SerwerMDB.setParametrHelp(PAR_CCW_T_WYL,"Czas wyłączenia pompy cyrkulacji CWU.");
	   //=====================================  PROGRAM DOBOWY
       PROG_OBW=SerwerMDB.AddParametr(STER,false,true,true,"Obwód",
							  new int[]{2,3},
							  new String[]{"CWU","CCW"},4195);
		// Only codes 2 and 3 are offered, for the CWU and the circulation programme.
		SerwerMDB.setParametrHelp(PROG_OBW,"Obwód dla którego wyświetlany jest program dobowy.");
       PROG_DZIEN=SerwerMDB.AddParametr(STER,false,true,true,"Dzień tygodnia",
							  new int[]{0,1,2,3,4,5,6},
							  new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela"},4185);
		// Seven codes, 0..6, starting at Monday, like DZIEN.
		SerwerMDB.setParametrHelp(PROG_DZIEN,"Dzień tygodnia na który wyświetlany jest program dobowy.");
       PROG_COPY=SerwerMDB.AddParametr(STER,false,true,true,"Kopiowanie programu",
							  new int[]{0,1,2,3,4,5,6,7},
							  new String[]{"Poniedziałek","Wtorek","Środa","Czwartek","Piątek","Sobota","Niedziela","Wybierz dzień tygodnia"},4186);
		// Codes 0..6 are days starting at Monday; code 7 is the extra prompt entry that asks the
		// user to pick a day.
		SerwerMDB.setParametrHelp(PROG_COPY,"Wybór dnia tygodnia do którego będzie skopiowany wyświetlany program dobowy.");
       // Programme hours allow 0..24, one more than the clock hours (0..23).
       PROG_GODZ1=SerwerMDB.AddParametr(STER,false,true,false,"Początek I przedziału - godziny",":",4187,0,24,3);
		SerwerMDB.setParametrHelp(PROG_GODZ1,"Godziny początku I przedziału czasowego.");
       PROG_MIN1=SerwerMDB.AddParametr(STER,false,true,false,"Początek I przedziału - minuty","",4191,0,59,3);
		SerwerMDB.setParametrHelp(PROG_MIN1,"Minuty początku I przedziału czasowego.");
       // The end of slot I (register 4188) pairs with minutes register 4192. The register numbers
       // for hours and minutes are not interleaved.
       PROG_GODZ2=SerwerMDB.AddParametr(STER,false,true,false,"Koniec I przedziału - godziny",":",4188,0,24,3);
		SerwerMDB.setParametrHelp(PROG_GODZ2,"Godziny końca I przedziału czasowego.");
       PROG_MIN2=SerwerMDB.AddParametr(STER,false,true,false,"Koniec I przedziału - minuty","",4192,0,59,3);
		SerwerMDB.setParametrHelp(PROG_MIN2,"Minuty końca I przedziału czasowego.");
       // Slot II uses hours registers 4189 and 4190 with minutes registers 4193 and 4194.
       PROG_GODZ3=SerwerMDB.AddParametr(STER,false,true,false,"Początek II przedziału - godziny",":",4189,0,24,3);
		SerwerMDB.setParametrHelp(PROG_GODZ3,"Godziny początku II przedziału czasowego.");
       PROG_MIN3=SerwerMDB.AddParametr(STER,false,true,false,"Początek II przedziału - minuty","",4193,0,59,3);
		SerwerMDB.setParametrHelp(PROG_MIN3,"Minuty początku II przedziału czasowego.");
       PROG_GODZ4=SerwerMDB.AddParametr(STER,false,true,false,"Koniec II przedziału - godziny",":",4190,0,24,3);
		SerwerMDB.setParametrHelp(PROG_GODZ4,"Godziny końca II przedziału czasowego.");
       PROG_MIN4=SerwerMDB.AddParametr(STER,false,true,false,"Koniec II przedziału - minuty","",4194,0,59,3);
		SerwerMDB.setParametrHelp(PROG_MIN4,"Minuty końca II przedziału czasowego.");

	   // ==================================== PARAMETRY RÓŻNE
	   PAR_TMINZAS        =SerwerMDB.AddParametr(STER,true,true,true,"Temp. min zasilania","°C",4168,5,70,0);
       // Enabled together with R_TZAS only when register 4178 (KONF_CZUJNIKTZAS) is non-zero.
       SerwerMDB.setParametrHelp(PAR_TMINZAS,"Minimalna temperatura zasilania.");
	   PAR_TMAXZAS        =SerwerMDB.AddParametr(STER,true,true,true,"Temp. max zasilania","°C",4169,5,90,0);
       SerwerMDB.setParametrHelp(PAR_TMAXZAS,"Maksymalna temperatura zasilania.");

		}// try

      catch(Exception ex)
	   {
		 // If a call throws partway through, every field after it keeps its declared register
		 // number, and the panels built later look up those numbers instead.
		 log("ERROR init_parametryMDB");
	   }
	 }


	// ---------- INICJALIZACJA komponentow WIZUALIZACI
	public void init_WizualKomponent()
	 {
	 }



	/**
	 * Builds all panels with indices 0..13 passed to their constructors; Panele has MaxParamPanel
	 * (20) slots. The first exception skips every panel after it.
	 */
	public void init_panele()
	{
	 try{
		 // The branch chooses what panel 0 holds: the graphic view in non-basic mode, otherwise
		 // columns of live inputs and outputs.
		 if(TRYB_BASIC==false)
			 {
			    PanelWizualizacji=new JParamPanel(0,false,false,"Wizualizacja");  // Panel właściwy

				// Informacja o panelu
				 PanelWizualizacji.setMaximumSize(new Dimension(ROZ_PGL_W-10,ROZ_PKLAW_H-20));
				 PanelWizualizacji.setMinimumSize(new Dimension(ROZ_PGL_W-10,ROZ_PKLAW_H-20));
				 PanelWizualizacji.setPreferredSize(new Dimension(ROZ_PGL_W-10,ROZ_PKLAW_H-20));
				 PanelWizualizacji.setVisible(true);
				 PanelWizualizacji.SetNazwa("Układ technologiczny");
				 // The graphic view is inset further inside panel 0, at 1065 by 530, and is built
				 // from a data file and a background image passed by name.
				 oknoWizual=new WizualPanel("grafika.dat","rx910_smart_tech.jpg");
				 oknoWizual.setMaximumSize(new Dimension(ROZ_PGL_W-25,ROZ_PKLAW_H-60));
		         oknoWizual.setMinimumSize(new Dimension(ROZ_PGL_W-25,ROZ_PKLAW_H-60));
				 oknoWizual.setPreferredSize(new Dimension(ROZ_PGL_W-25,ROZ_PKLAW_H-60));
	   		     PanelWizualizacji.add(oknoWizual);

	        }
		    else
	   		   {
				// Basic mode: panel 0 lists registered parameters in three columns instead of a
				// picture.
				PanelWizualizacji= new JParamPanel(0,false,true,"Stan wej/wyj");  // Panel właściwy
				 PanelWizualizacji.setMaximumSize(new Dimension(ROZ_PGL_W-10,ROZ_PKLAW_H-20));
				 PanelWizualizacji.setMinimumSize(new Dimension(ROZ_PGL_W-10,ROZ_PKLAW_H-20));
				 PanelWizualizacji.setPreferredSize(new Dimension(ROZ_PGL_W-10,ROZ_PKLAW_H-20));
				 PanelWizualizacji.setVisible(true);
				 PanelWizualizacji.SetNazwa("Stan wejść i wyjść");
				 // Each getParametr call uses the value stored by init_parametryMDB, so that
				 // method must have finished first. Column 1 holds the outdoor, average outdoor
				 // and supply temperatures and the CT input.
				 PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TZEW));
			     PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TZSR));
			     PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_TZAS));
			     PanelWizualizacji.Kolumna1.add(SerwerMDB.getParametr(R_WECT));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(D_LISTA_PRG));
				 // Judging by its labels, the work-state codes combine 1 for CO1, 2 for CO2 and 4
				 // for CWU, so code 6 reads CO2+CWU.
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(D_STAN_CO_CWU));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TRP1));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TCO1));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TZAD_CO1));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TRP2));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TCO2));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TZAD_CO2));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TCWU));
				 PanelWizualizacji.Kolumna2.add(SerwerMDB.getParametr(R_TZAD_CWU));
 				 // Column 3 holds every output: pumps and valves for each circuit, then the 0-10 V
 				 // output last.
 				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PCO1));
				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_ZCO1));
				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PCO2));
				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_ZCO2));
				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PCWU));
				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PCCW));
				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_PCT));
				 PanelWizualizacji.Kolumna3.add(SerwerMDB.getParametr(WY_AN1));

		   }



			// ZEGAR TRYB PRACY
		   SMPanelZegarTryb  =new JParamPanel(1,false,true,"Tryb"); // Panel właściwy
		   SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_SZYBKIE_GRZ));
		   SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(PAR_TRYBCO1));
  		   SMPanelZegarTryb.Kolumna1.add(SerwerMDB.getParametr(PAR_TRYBCO2));

			// NASTAWY C O 1
            log("Panel nastawy CO1 ");
	  	   // Panel 2 is split into three columns: heating curve and set point, reduction and
	  	   // temperature limits, then actuator and controller settings.
	  	   SMPanelNastawyCO1  =new JParamPanel(2,false,true,"Nastawy CO1"); // Panel właściwy
		   SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_P1));
		   SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_P2));
		   SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_P3));
		   SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_P4));
		   SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_TZAD));
  		   SMPanelNastawyCO1.Kolumna1.add(SerwerMDB.getParametr(PAR_CO1_PRIOR));

  		   SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_TYPREG));
   		   SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_WSPRED));
		   SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_CZASRED));
		   SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_T_WYL));
		   SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_DELTA));
		   SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_TMIN));
		   SMPanelNastawyCO1.Kolumna2.add(SerwerMDB.getParametr(PAR_CO1_TMAX));

  		   SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(PAR_CO1_TPS));
		   SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(PAR_CO1_WZMOCPI));
	  	   SMPanelNastawyCO1.Kolumna3.add(SerwerMDB.getParametr(PAR_CO1_STATUS));


        // NASTAWY C O 2
		  SMPanelNastawyCO2=new JParamPanel(3,false,true,"Nastawy CO2"); // Panel właściwy
		   SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(PAR_CO2_P1));
		   SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(PAR_CO2_P2));
		   SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(PAR_CO2_P3));
		   SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(PAR_CO2_P4));
		   SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(PAR_CO2_TZAD));
  		   SMPanelNastawyCO2.Kolumna1.add(SerwerMDB.getParametr(PAR_CO2_PRIOR));

  		   SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(PAR_CO2_TYPREG));
   		   SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(PAR_CO2_WSPRED));
		   SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(PAR_CO2_CZASRED));
		   SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(PAR_CO2_T_WYL));
		   SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(PAR_CO2_DELTA));
		   SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(PAR_CO2_TMIN));
		   SMPanelNastawyCO2.Kolumna2.add(SerwerMDB.getParametr(PAR_CO2_TMAX));

  		   SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(PAR_CO2_TPS));
		   SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(PAR_CO2_WZMOCPI));
	  	   SMPanelNastawyCO2.Kolumna3.add(SerwerMDB.getParametr(PAR_CO2_STATUS));

        // NASTAWY C T
  		SMPanelNastawyCT=new JParamPanel(4,false,true,"Nastawy CT"); // Panel właściwy
		   SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_TZAD));
		   SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_PRIOR));
   		   SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_TMAX));
   		   SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_T_WYL));
   		   SMPanelNastawyCT.Kolumna1.add(SerwerMDB.getParametr(PAR_CT_STATUS));

		// NASTAWY CWU
   		SMPanelNastawyCWU=new JParamPanel(5,false,true,"Nastawy CWU"); // Panel właściwy
		   SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_TEKO));
		   SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_TKMF));
		   SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_DEZYNF));
		   SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_DEZCZAS));
		   SMPanelNastawyCWU.Kolumna1.add(SerwerMDB.getParametr(PAR_CWU_DEZDNI));

		   SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_DELTA));
		   SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_HIST));
		   SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_TMAX));
		   SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_T_WYL));
		   SMPanelNastawyCWU.Kolumna2.add(SerwerMDB.getParametr(PAR_CWU_STATUS));

		// NASTAWY CCW
  		SMPanelNastawyCCW=new JParamPanel(6,true,true,"Nastawy CCW"); // Panel właściwy
		   SMPanelNastawyCCW.Kolumna1.add(SerwerMDB.getParametr(PAR_CCW_T_ZAL));
		   SMPanelNastawyCCW.Kolumna1.add(SerwerMDB.getParametr(PAR_CCW_T_WYL));

		// PROGRAMY
  		SMPanelProgramow=new JProgramPanel(7,"Programy",false,true,PROG_OBW,PROG_DZIEN);
		SMPanelProgramow.AddPrzedzial1(PROG_GODZ1,PROG_MIN1,PROG_GODZ2,PROG_MIN2);
		SMPanelProgramow.AddPrzedzial2(PROG_GODZ3,PROG_MIN3,PROG_GODZ4,PROG_MIN4);
		SMPanelProgramow.AddKopiowanie(PROG_COPY);

		// PARAMETRY
  		SMPanelParametry=new JParamPanel(8,true,true,"Parametry"); // Panel właściwy
		   SMPanelParametry.Kolumna1.add(SerwerMDB.getParametr(PAR_TMINZAS));
		   SMPanelParametry.Kolumna1.add(SerwerMDB.getParametr(PAR_TMAXZAS));

		// Indices 9..13 follow the eight panels above. Each Init helper catches its own errors, so
		// a failure there does not stop the panels after it. An exception in any direct
		// constructor above skips all of these.
		InitPanelWykresowCzasowych(9);  // Panel wykresów czasowych
		InitPanelAwarii(10); // Panel Odczyty awarii
		InitPanelStatusu(11); // Panel ODczytu statusu
		InitPanelWykresowSrednich(12); // Panel wykresów średnich
		InitPanelZmianyParametrow(13); // Panel odczytu zmian parametrów

	  }catch(Exception ex) {log("ERROR init_panele "+ex);};
	}


	/**
	 * Builds the daily chart panel at the given index; an error is logged and leaves
	 * PanelWykresowCzasowych unchanged.
	 */
	public static void InitPanelWykresowCzasowych(int ind)
	{
      try
  	   {
 	     // Panel wykresów czasowych
         PanelWykresowCzasowych  =new JWykresCzasowyPanel(ind,false,false,"Wykresy dobowe");
   		 }
      catch(Exception ex)
	  {
      log("ERROR init_panel_wykresow_czasowych "+ex);
	  }

	}
	/**
	 * Builds a three-column panel with outdoor, CO and indoor thermometers, all on a -30..50
	 * scale. The thermometer fields and PanelCzujnikow are set only here, and
	 * CzyszczenieTermometrow relies on them.
	 */
	public static void InitPanelTermometrow()
	{
        try
   	    {
           // The field is declared as JParamPanel, so the assignment requires JWykresPanel to be a
           // subtype of it; panel index 11 is passed in.
           PanelCzujnikow=new JWykresPanel(11,false,true,"Temperatury");

     	thermoTzew= new JThermometer();
		thermoTzew.addSubtitle("Temp zewnętrzna");
	    // One decimal place, for example 21.37 is shown as 21.4.
	    thermoTzew.setValueFormat(new DecimalFormat("#0.0"));
		thermoTzew.setRange(-30.0,50.0);
		thermoTzew.setValueLocation(ThermometerPlot.BULB); // wartość w bańce termometru
		thermoTzew.setBackground(KOLOR_TLA);
		thermoTzew.setForeground(Color.blue);
		thermoTzew.setOutlinePaint(null);
		thermoTzew.setUnits(ThermometerPlot.UNITS_CELCIUS); // stopnie Celsjusza
		thermoTzew.setShowValueLines(true);
		// With subrange following turned off, the scale stays at the full -30..50 range rather
		// than narrowing to the band the value is in.
		thermoTzew.setFollowDataInSubranges(false);
		// The normal, warning and critical subranges nest: 10..29 inside 5..33 inside -10..37.
		thermoTzew.setSubrangeInfo(ThermometerPlot.NORMAL,10.0,29.0);
		thermoTzew.setSubrangeInfo(ThermometerPlot.WARNING,5.0,33.0);
		thermoTzew.setSubrangeInfo(ThermometerPlot.CRITICAL,-10.0,37.0);

     	thermoTco= new JThermometer();
		thermoTco.addSubtitle("Temp co");
	    thermoTco.setValueFormat(new DecimalFormat("#0.0"));
		thermoTco.setRange(-30.0,50.0);
		thermoTco.setValueLocation(ThermometerPlot.BULB);
		thermoTco.setBackground(KOLOR_TLA);
		thermoTco.setForeground(Color.blue);
		thermoTco.setOutlinePaint(null);
		thermoTco.setUnits(ThermometerPlot.UNITS_CELCIUS);
		thermoTco.setShowValueLines(true);
		thermoTco.setFollowDataInSubranges(false);
		// CO bands: normal 20..35 inside warning 15..40 inside critical 10..45.
		thermoTco.setSubrangeInfo(ThermometerPlot.NORMAL,20.0,35.0);
		thermoTco.setSubrangeInfo(ThermometerPlot.WARNING,15.0,40.0);
		thermoTco.setSubrangeInfo(ThermometerPlot.CRITICAL,10.0,45.0);

     	thermoTwew= new JThermometer();
		thermoTwew.addSubtitle("Temp wewnętrzna");
	    thermoTwew.setValueFormat(new DecimalFormat("#0.0"));
		thermoTwew.setRange(-30.0,50.0);
		thermoTwew.setValueLocation(ThermometerPlot.BULB);
		thermoTwew.setBackground(KOLOR_TLA);
		thermoTwew.setForeground(Color.blue);
		thermoTwew.setOutlinePaint(null);
		thermoTwew.setUnits(ThermometerPlot.UNITS_CELCIUS);
		thermoTwew.setShowValueLines(true);
		thermoTwew.setFollowDataInSubranges(false);
		// Indoor bands are the narrowest of the three: 19..26 inside 17..30 inside 15..35.
		thermoTwew.setSubrangeInfo(ThermometerPlot.NORMAL,19.0,26.0);
		thermoTwew.setSubrangeInfo(ThermometerPlot.WARNING,17.0,30.0);
		thermoTwew.setSubrangeInfo(ThermometerPlot.CRITICAL,15.0,35.0);

	    // One thermometer per column, in the same order as they were built.
	    PanelCzujnikow.Kolumna1.add(thermoTzew);
	    PanelCzujnikow.Kolumna2.add(thermoTco);
	    PanelCzujnikow.Kolumna3.add(thermoTwew);

	    log("PanelCzujnikow");
   	   }
      catch(Exception ex)
	  {
         log("ERROR init_panel_termometrow "+ex);
	  }
	}


	/**
	 * Builds the averages panel at the given index; PanelWykresowSrednich stays unchanged if the
	 * constructor throws.
	 */
	public static void InitPanelWykresowSrednich(int ind)
	{
      try
  	   {
 	    // Panel wykresów średnich
	    PanelWykresowSrednich  =new JWykresSrednichPanel(ind,false,false,"Średnie");
   		}
      catch(Exception ex)
	  {
      log("ERROR init_panel_wykresow_srednich "+ex);
	  }

	}
	/**
	 * The parameter-change panel is built with the first flag true, like the fault panel below.
	 */
	public static void InitPanelZmianyParametrow(int ind)
	{
      try
  	   {
 	    // Panel Zmiany Parametrów
	    PanelZmianyParametrow  =new JZmianyParametrowPanel(ind,true,false,"Odczyt zmian");
   		}
      catch(Exception ex)
	  {
      log("ERROR init_panel_wykresow_srednich "+ex);
	  }
  	}
	/**
	 * Builds the fault-reading panel at the given index; an error is logged and the field keeps
	 * its old value.
	 */
	public static void InitPanelAwarii(int ind)
	{
      try
  	   {
 	    // Panel Odczytu awarii
	     PanelAwarii =new JAwariaPanel(ind,true,false,"Odczyt awarii");
   		}
      catch(Exception ex)
	  {
      log("ERROR init_panel_wykresow_srednich "+ex);
	  }

	}
	/**
	 * The status-reading panel takes only the index and one flag.
	 */
	public static void InitPanelStatusu(int ind)
	{
      try
  	   {
 	    // Panel Odczytu Statusu
	    PanelOdczytuStatusu  =new JOdczytuStatusPanel(ind,true);
   		}
      catch(Exception ex)
	  {
      log("ERROR init_panel_wykresow_srednich "+ex);
	  }

	}
    // Pobranie opisu temperatury
	public static String GetNazwaTemperatury2(int index)
	 {
	  // The index is 1-based. With LiczbaWczytanychTemperatur = 2 and the list "tzew,tcwu,", index
	  // 2 gives "tcwu" and index 3 gives "". split drops the trailing empty piece.
	  if(index>PanelWykresowCzasowych.LiczbaWczytanychTemperatur)
		 return "";
	  return PanelWykresowCzasowych.TemperaturyWykresowCzasowych.split(",")[index-1];
	 }

	// Odczyt listy temperatur
	// wywolanie asynchroniczne -> rozkaz do JTCPIP
	public static void OdczytListyTemperatur()
    {
     // Builds a query over table rejestry_ followed by the controller type for STER, asking for
     // name and archive flag. It queues the query instead of running it. Code 205 is also the
     // value for which ObslugaFunkcjiDB calls OdczytListyTemperaturDB, which reads rows from
     // SerwerMDB.GLOBAL_CRS.
     try
      {
	     //zapytanie do DB
         String Pytanie="SELECT nazwa,archiwizacja FROM rejestry_"+SerwerMDB.STEROWNIKI[STER].Typ;
		 SerwerMDB.AddRozkaz(new USERRozkaz(0,200,205,Pytanie));
	  }

    catch(Exception ex){log("ERROR OdczytListyTemperatur "+ex);};

    }

	// Odczyt parametrów temperatur z DB
	public static boolean OdczytListyTemperaturDB()
	 {
	 // Keeps the rows whose second column is 1, lowercasing the name. For rows (TZEW,1), (TCO,0),
	 // (TCWU,1) it stores tzew and tcwu, sets index to 2 and builds "tzew,tcwu,", with a trailing
	 // comma. Returns true once the loop and the status updates have run without an exception.
	 int index=0;
	 boolean Stat=false;
     String Temperatury="";

	 // Fixed at 256 names. More archived rows than that throw inside the loop, which skips the
	 // update and returns false.
	 String []temp= new String[256];  // wszystkie temperatury z DB

	 try {
		  LabelStatus.setText("Odczyt listy temperatur..."); // Status operacji
		  log("odp...");
	      // Sciaga liste temperatur
		  while (SerwerMDB.GLOBAL_CRS.next())
	     	{
		     if(SerwerMDB.GLOBAL_CRS.getInt(2)==1)
			  { // tylko archiwizowane
				temp[index]=SerwerMDB.GLOBAL_CRS.getString(1).toLowerCase();
			    Temperatury+=temp[index]+",";  // umieszczenie do warunku where ktore z cech będa wyswietlane
			    index++;
			  }
		  	}
		 // A failure while handing the list to the chart panels is logged, but Stat still becomes
		 // true below.
		 try {
       	 	  PanelWykresowCzasowych.LiczbaWczytanychTemperatur=index;
              PanelWykresowCzasowych.TemperaturyWykresowCzasowych=Temperatury;
		      PanelWykresowSrednich.AktualizacjaListy(temp,index);
		     }catch(Exception ex1){log("error "+ex1);};

		  log("wczytano "+index+" temperatury "+ Temperatury );
		  Stat=true;
		  // The chart buttons are enabled only once a list has been read.
		  PanelWykresowCzasowych.KL_PARAM.setEnabled(true);
		  PanelWykresowSrednich.KL_PARAM.setEnabled(true);
         } catch(Exception ex){log("ERROR OdczytListyTemperatur "+ex);};
		  // The cursor is closed whether or not the read succeeded.
		  try {SerwerMDB.GLOBAL_CRS.close();}catch(Exception e){};

	 log("OdczytListyTemperaturDB "+Stat);
	 return Stat;
	 }

	// Aktualizacja okna programu dobowego (rejestry 4187-4190)
	public static void AktualizacjaProgramow()
     {
  	  try{
          // Register numbers are passed as literals (4187..4190, the four programme hours) because
          // init_parametryMDB has replaced the PROG_GODZ fields with AddParametr results.
          SMPanelProgramow.OknoProgramu.setValue(SerwerMDB.getValue(STER,4187),SerwerMDB.getValue(STER,4188),
			  		  								SerwerMDB.getValue(STER,4189),SerwerMDB.getValue(STER,4190));

		   }catch(Exception ex){log("ERROR AktualizacjaProgramow "+ex);};

     }

	// Uruchamia wykonanie rozkazow dla paneli
	public static void AktualizacjaPaneli()
     {
	   try{
  	       // Only a visible status panel is refreshed; a hidden one is skipped.
  	       if(PanelOdczytuStatusu.isVisible()) PanelOdczytuStatusu.Aktualizacja(true);     // Panel Odczytu Statusu
		   }catch(Exception ex){log("ERROR AktualizacjaPaneli "+ex);};

     }

	// Uruchamia wykonanie rozkazów dla danego parametru
	// dla koopmponentów klawa, lampy, wpisy
	public static void AktualizacjaKomponentow()
     {
  	   // Updates which parameters are active and which settings-panel buttons are visible, based
  	   // on the controller's configuration registers, then refreshes the ranges through
  	   // AktualizacjaZakresowKomponentow. Any exception skips everything after it, including the
  	   // range update.
  	   try{
		    log("AktualizacjaKomponentow");
    	    // Each flag is true for any non-zero register value. The KONF_* fields are never
    	    // reassigned, so they still hold register numbers 4172..4175.
    	    boolean knfCO2=false,knfCWU=false,knfCCW=false,knfCT=false;
	    	// KONFIGURACJA

	    	// Sprawdzanie obwodu CO2
       		if(SerwerMDB.getValue(STER,KONF_CO2)!=0)
			 knfCO2=true;
    	    if(SerwerMDB.getValue(STER,KONF_CWU)!=0)
			 knfCWU=true;
		    if(SerwerMDB.getValue(STER,KONF_CCW)!=0)
			 knfCCW=true;
	        if(SerwerMDB.getValue(STER,KONF_CT)!=0)
			 knfCT=true;
		    // The 0-10 V output is enabled for any non-zero value in register 4242.
		    if(SerwerMDB.getValue(STER,KONF_WY_AN1)==0)
			  SerwerMDB.setParametrStatus(WY_AN1,false);
			else
		      SerwerMDB.setParametrStatus(WY_AN1,true);
		    // typ regulacji CO1 (4107) i CO2 (4130)
		    if((SerwerMDB.getValue(STER,4107)!=0) &&
		       ((!knfCO2)||(SerwerMDB.getValue(STER,4130)!=0))) {
    	    	// Outdoor readings are disabled only when no configured circuit runs on the
    	    	// weather curve: CO1 type (4107) is non-zero, and CO2 is either unconfigured or
    	    	// also non-zero (4130). For example, 4107=1 with CO2 configured and 4130=0 takes
    	    	// the else branch, so they stay enabled.
    	    	SerwerMDB.setParametrStatus(R_TZEW,false);
 	       		SerwerMDB.setParametrStatus(R_TZSR,false);
		    }
			else
		    {
	 	      SerwerMDB.setParametrStatus(R_TZEW,true);
	 	      SerwerMDB.setParametrStatus(R_TZSR,true);
	 	    }
		    // Supply temperature and its min/max limits switch on and off together with the supply
		    // sensor register 4178.
		    if(SerwerMDB.getValue(STER,KONF_CZUJNIKTZAS)!=0)
			 {
 	             SerwerMDB.setParametrStatus(PAR_TMINZAS,true);
 	             SerwerMDB.setParametrStatus(PAR_TMAXZAS,true);
	             SerwerMDB.setParametrStatus(R_TZAS,true);
	        }
	       else
	         {
 	           SerwerMDB.setParametrStatus(PAR_TMINZAS,false);
 	           SerwerMDB.setParametrStatus(PAR_TMAXZAS,false);
	           SerwerMDB.setParametrStatus(R_TZAS,false);
	         }

	       // Nastawy c o
		   if(SerwerMDB.getValue(STER,4107)==0) {
		     // In each of the two branches exactly one CO1 mode is editable: the four curve points
		     // when 4107 is 0, otherwise the fixed set point.
		     SerwerMDB.setParametrStatus(PAR_CO1_P1,true);
		     SerwerMDB.setParametrStatus(PAR_CO1_P2,true);
		     SerwerMDB.setParametrStatus(PAR_CO1_P3,true);
		     SerwerMDB.setParametrStatus(PAR_CO1_P4,true);
		     SerwerMDB.setParametrStatus(PAR_CO1_TZAD,false);
		   }
		   else {
		     SerwerMDB.setParametrStatus(PAR_CO1_P1,false);
		     SerwerMDB.setParametrStatus(PAR_CO1_P2,false);
		     SerwerMDB.setParametrStatus(PAR_CO1_P3,false);
		     SerwerMDB.setParametrStatus(PAR_CO1_P4,false);
		     SerwerMDB.setParametrStatus(PAR_CO1_TZAD,true);
		   }

		   // The CWU priority switch only makes sense when there is a CWU circuit to give priority
		   // to.
		   if(knfCWU) // Jak mamy ciepłą wodę
   		     SerwerMDB.setParametrStatus(PAR_CO1_PRIOR,true);
		   else
		     SerwerMDB.setParametrStatus(PAR_CO1_PRIOR,false);

		   if(knfCO2)
		    {  // Obwód CO2 skonfigurowany - dopuszczany do konfiguracji
			   // Buttons are reached through Panele at the panel's Numer, so that slot must hold
			   // the panel; an empty slot ends the method in the catch.
			   Panele[SMPanelNastawyCO2.Numer].KL_PARAM.setVisible(true);
	 		   SerwerMDB.setParametrStatus(WY_PCO2,true);
	 		   SerwerMDB.setParametrStatus(WY_ZCO2,true);
	 		   SerwerMDB.setParametrStatus(R_TRP2,true);
	 		   SerwerMDB.setParametrStatus(R_TCO2,true);
	    	   SerwerMDB.setParametrStatus(R_TZAD_CO2,true);
	    	   SerwerMDB.setParametrStatus(PAR_TRYBCO2,true);

	        // Nastawy CO2
		      if(SerwerMDB.getValue(STER,4130)==0) {
		        // Same rule as CO1, using the CO2 type register 4130.
		        SerwerMDB.setParametrStatus(PAR_CO2_P1,true);
	            SerwerMDB.setParametrStatus(PAR_CO2_P2,true);
	            SerwerMDB.setParametrStatus(PAR_CO2_P3,true);
	            SerwerMDB.setParametrStatus(PAR_CO2_P4,true);
		        SerwerMDB.setParametrStatus(PAR_CO2_TZAD,false);
		      }
		      else {
		        SerwerMDB.setParametrStatus(PAR_CO2_P1,false);
	            SerwerMDB.setParametrStatus(PAR_CO2_P2,false);
	            SerwerMDB.setParametrStatus(PAR_CO2_P3,false);
	            SerwerMDB.setParametrStatus(PAR_CO2_P4,false);
		        SerwerMDB.setParametrStatus(PAR_CO2_TZAD,true);
		      }
		      if(knfCWU) // Jak mamy ciepłą wodę
		     	 SerwerMDB.setParametrStatus(PAR_CO2_PRIOR,true);
		      else
		         SerwerMDB.setParametrStatus(PAR_CO2_PRIOR,false);
   		   }
	       else
		     {
			   // Likwidowanie niepotrzebnych parametrów obwodu CO2 na panelu
	 	      Panele[SMPanelNastawyCO2.Numer].KL_PARAM.setVisible(false);
	 		  // The CO2 curve, set-point and priority statuses are left as they were; only the
	 		  // button, the live readings, the outputs and the mode switch are turned off.
	 		  SerwerMDB.setParametrStatus(R_TRP2,false);
	   		  SerwerMDB.setParametrStatus(R_TCO2,false);
	    	  SerwerMDB.setParametrStatus(R_TZAD_CO2,false);
	 		  SerwerMDB.setParametrStatus(WY_PCO2,false);
	 		  SerwerMDB.setParametrStatus(WY_ZCO2,false);
			  SerwerMDB.setParametrStatus(PAR_TRYBCO2,false);
		     }

		   if(knfCT)
		     {
		       // CT on: the CT input and pump are enabled, and CT priority follows the CWU
		       // configuration.
		       Panele[SMPanelNastawyCT.Numer].KL_PARAM.setVisible(true);
		 	   SerwerMDB.setParametrStatus(R_WECT,true);
	  	       SerwerMDB.setParametrStatus(WY_PCT,true);
	  	       if(knfCWU) // Jak mamy ciepłą wodę
			    SerwerMDB.setParametrStatus(PAR_CT_PRIOR,true);
	           else
 	            SerwerMDB.setParametrStatus(PAR_CT_PRIOR,false);
		 	   SerwerMDB.setParametrStatus(R_WECT,true);
		      }
	       else
		     {
		       // CT off: the panel button, CT input and CT pump are all turned off.
		       Panele[SMPanelNastawyCT.Numer].KL_PARAM.setVisible(false);
			   SerwerMDB.setParametrStatus(R_WECT,false);
			   SerwerMDB.setParametrStatus(WY_PCT,false);
		     }

	       if(knfCWU)
		    {  // Obwód CWU skonfigurowany
 	     		// With CWU present, the disinfection start hour and interval follow register 4154:
 	     		// any non-zero mode enables them.
 	     		Panele[SMPanelNastawyCWU.Numer].KL_PARAM.setVisible(true);
	  	        if(SerwerMDB.getValue(STER,4154)!=0)
   	  	          {
	   	 		    SerwerMDB.setParametrStatus(PAR_CWU_DEZCZAS,true);
		  	        SerwerMDB.setParametrStatus(PAR_CWU_DEZDNI,true);
	   		      }
	  	        else
		  	      {
		   		     SerwerMDB.setParametrStatus(PAR_CWU_DEZCZAS,false);
		   		     SerwerMDB.setParametrStatus(PAR_CWU_DEZDNI,false);
  		  	      }
	 	         SerwerMDB.setParametrStatus(R_TCWU,true);
	 	         SerwerMDB.setParametrStatus(R_TZAD_CWU,true);
			     SerwerMDB.setParametrStatus(WY_PCWU,true);
			  	 SerwerMDB.setParametrStatus(PAR_CWU_SZYBKIE_GRZ,true);
		      }
	       else
		     {
               // Without CWU, its panel button, readings, pump and quick-heat switch are all
               // turned off.
               Panele[SMPanelNastawyCWU.Numer].KL_PARAM.setVisible(false);
	 		   SerwerMDB.setParametrStatus(R_TCWU,false);
	 	       SerwerMDB.setParametrStatus(R_TZAD_CWU,false);
			   SerwerMDB.setParametrStatus(WY_PCWU,false);
			   SerwerMDB.setParametrStatus(PAR_CWU_SZYBKIE_GRZ,false);
		     }

	       if(knfCCW)
 		    {  // ustawienia pompy CCW
			   SerwerMDB.setParametrStatus(WY_PCCW,true);
       	       // The CCW pump output is enabled whenever CCW is configured, but its settings
       	       // button appears only for users who pass TrybSerwis.
       	       if(TrybSerwis())
	              Panele[SMPanelNastawyCCW.Numer].KL_PARAM.setVisible(true);
 		       else
                  Panele[SMPanelNastawyCCW.Numer].KL_PARAM.setVisible(false);
             }

	       else
   	           {//Jak nie ma ustawien ukrywa CCW
			   // With no CCW configured, both the settings button and the pump output are hidden
			   // or disabled.
			   Panele[SMPanelNastawyCCW.Numer].KL_PARAM.setVisible(false);
 		       SerwerMDB.setParametrStatus(WY_PCCW,false);
                }
		   // Aktualizacja Zakresow Parametrów
		   AktualizacjaZakresowKomponentow();

	     }catch(Exception ex){log("AktualizacjaKomponentow "+ex);};

  }

	// Aktuzalizacja zakresow komponentów
	public static void AktualizacjaZakresowKomponentow()
    {
  	  // The CO set-point ranges are the controller's min and max values times 10, because TZAD is
  	  // registered on the 50..900 scale. For example, 4114=20 and 4115=80 give 200..800. The CWU
  	  // set points use whole units, so they get 5 up to the raw value of register 4159.
  	  try{
   		   // zakresy nastaw wg temperatur min/max obwodów (4114/4115, 4137/4138, 4159)
    		   SerwerMDB.setParametrZakres(PAR_CO1_TZAD,10*SerwerMDB.getValue(STER,4114),10*SerwerMDB.getValue(STER,4115));
			   SerwerMDB.setParametrZakres(PAR_CO2_TZAD,10*SerwerMDB.getValue(STER,4137),10*SerwerMDB.getValue(STER,4138));
			   SerwerMDB.setParametrZakres(PAR_CWU_TEKO,5,SerwerMDB.getValue(STER,4159));
			   SerwerMDB.setParametrZakres(PAR_CWU_TKMF,5,SerwerMDB.getValue(STER,4159));


		  }catch(Exception ex){log("AktualizacjaZakresowKomponentow "+ex);};

   }

	// Uruchamia dodatkowe rozkazy
	public static void DodatkoweRozkazy()
     {
     }

	// Aktualizacja wykresów czasowych
 	public static void AktualizacjaWykresow(boolean Odswiez)
     {
      // A visible chart panel is refreshed with the Odswiez flag. An exception in the first
      // refresh also skips the second.
      try{
  	    if(PanelWykresowCzasowych.isVisible()) PanelWykresowCzasowych.Aktualizacja(Odswiez);
        if(PanelWykresowSrednich.isVisible()) PanelWykresowSrednich.Aktualizacja(Odswiez);

		}catch(Exception ex){log("ERROR AktualizacjaWykresow(NOWE):\n"+ex);};
      }


	// dla nowego komponentu rysunku
	public static void drawWizualPanel()
	{
	}

   // Zmiana sterownika
   public static void ZmianaSterownika()
    {
 	 // Clears the wait flag before stopping, then stops the server and empties its command queue;
 	 // every error is ignored.
 	 try
	  {
	   SerwerMDB.CzekajPoZamknieciuPolaczenia=false;
	   SerwerMDB.SystemStop(false);
	   SerwerMDB.ClearRozkaz();
	  }catch(Exception e){};
	}

   // Czyszczenie termometrów
 	public static void CzyszczenieTermometrow()
     {
   	  try{
   		  // Puts each thermometer at -99.9, below its -30..50 scale. Before InitPanelTermometrow
   		  // has run, PanelCzujnikow is null and the exception is ignored.
   		  if(PanelCzujnikow.isVisible())
			   {
				 thermoTzew.setValue(-99.9);
				 thermoTco.setValue(-99.9);
				 thermoTwew.setValue(-99.9);
			   }
   		  }catch(Exception e){};
     }

    // --------------- S T A R T
    public void start()
    {

    }

    // --------------- S T O P
    public void stop()
    {

    }

    // --------------- D E S T R O Y
    public void destroy()
    {
	  // UWAGA: Informacja związana z zakończeniem uruchomienia aplikacji klienta
	  try {
		   // Only sets the flag; closing the connection is left to the server object.
		   SerwerMDB.ZamknijPolaczenieTCP=true; // USTAWIENIE FLAGI zakanczającej połaczenie
           try{
               // zapis statusu
 			   StatusPlik Info=new StatusPlik(KatalogRoboczy+"stat.dat");
   		       // No separator is added: with the empty default KatalogRoboczy the file is plain
   		       // stat.dat, resolved against the working directory, so a Lista value needs its own
   		       // trailing separator.
   		       Info.ZapiszStatus("");
 			  }catch(Exception e){}
   		  }
       catch(Exception e){};
    }

    // --------------- L O G
    public static void log(String msg)
      {
       try {
            // Every log line goes to standard output with a fixed prefix.
            System.out.println("MDB Aplet "+msg);
          }
       catch(Exception e){};
      }

    // --------------- S T A T U S
    public void Status(String stat)
      {
       // Shows the text in the browser status bar, prefixed with "Status: ".
       showStatus("Status: "+stat);
      }

	// zbuffranie obslugi funkcji dla bazy danych
	// jako watku umieszczanego ze timerem
	 public static boolean ObslugaFunkcjiDB(int funkcja)
     {
        // Runs one numbered database function and returns its result. Every call takes at least
        // about one second because of the pause at the end, and up to about 31 seconds on timeout.
        // StatDB is reset first, so a function code with no match returns false.
        StatDB=false;
        try {

			  log("ObslugaFunkcjiDB");
     		  TimeDB=false;
     		  // The worker holds the lock on GLOBAL_CRS for the whole function. Calls from other
     		  // threads that also lock it therefore wait until it finishes.
     		  Thread t=new Thread()
                        {
                         public void run()
                         {
						  synchronized(SerwerMDB.GLOBAL_CRS)
						   {
		    			    try {
                                 // Codes: 201 daily charts, 202 averages, 205 temperature list,
                                 // 207 CSV export to the file picked in the chart panel's dialog,
                                 // 208 parameter changes, 209 faults. The checks are separate ifs,
                                 // so a given code matches at most one of them.
                                 log("funkcja "+funkcja ); // nr funkcji
								// Wykresy czasowe
								 if (funkcja==201)
	                             StatDB=PanelWykresowCzasowych.AktualizacjaDB();
								// Wykresy średnie
							 	 if (funkcja==202)
	                             StatDB=PanelWykresowSrednich.AktualizacjaDB();
								// Lista temperatur
                                 if (funkcja==205)
								  {
	                               // Chart labels are updated only after a successful list read.
	                               StatDB=OdczytListyTemperaturDB();
								   if(StatDB)
   									 PanelWykresowCzasowych.Opis(); // uaktualnienie obiektów wykresów czasowych
								  }
								// zapis do CSV z DB
								 if (funkcja==207)
 								    StatDB=PanelWykresowCzasowych.ZapisCSV_DB(PanelWykresowCzasowych.OknoPliku.getSelectedFile());
								// odczyt zmian parametrów
								 if (funkcja==208)
	                             StatDB= PanelZmianyParametrow.AktualizacjaDB();
								// odczyt awarii parametrów
								 if (funkcja==209)
	                             StatDB= PanelAwarii.AktualizacjaDB();
								 // Reached only if the chosen function returned without throwing.
								 TimeDB=true; // zakończenie odczytu datbase
								}
							  catch(Exception ex){
               				        log("ERROR ObslugaFunkcjiDB  "+ex);
            						}
						   }
						 }
              			};
			  // One below normal priority, so the database work yields to the UI thread.
			  t.setPriority(Thread.NORM_PRIORITY-1); // priorytet
			  t.start();
			  // Waits at most 30000 ms; join returns earlier if the worker ends.
			  t.join(30000);  // czekanie na zakończenie watku
 			  // Overwrites whatever the worker set: the result counts as on time only if the
 			  // thread has ended.
 			  TimeDB=!t.isAlive(); // wątek zakończony w czasie
     		  if(TimeDB) // operacja zakończona w czasie
		   		 log("ObslugaFunkcjiDB TimeDB "+" OK");
		 	  else
		   	   {
				       log("ObslugaFunkcjiDB TimeDB "+" TIMEOUT");
				 	   // The lock is still held by the running worker, so this close waits until
				 	   // the worker leaves its synchronized block; StatDB is then forced to false.
				 	   try{synchronized(SerwerMDB.GLOBAL_CRS) {SerwerMDB.GLOBAL_CRS.close();}}catch(Exception ex){};
			 		   StatDB=false;
		   		   }


			 log("ObslugaFunkcjiDB "+StatDB);

			 //oczekiwanie
			 try{
		         // A fixed one-second pause after every call, whatever the result.
		         try{Thread.sleep(1000);}catch(Exception e){};
				 }
 			 catch(Exception e){
                 };

	       }catch(Exception ex){};

		// The worker's result when it finished in time, otherwise false.
		return StatDB;
	   }

	 // Uprawnienia serwisowe
	 public static boolean TrybSerwis()
	  {
	   // Service rights are granted for the access levels 100, 10 and 1; any other value,
	   // including 0, returns false.
	   if(SerwerMDB.UPRAWNIENIA==100)
		  return true;
	   if(SerwerMDB.UPRAWNIENIA==10)
		  return true;
	   if(SerwerMDB.UPRAWNIENIA==1)
		  return true;
	   return false;
	  }

//******************************************************************************
 //----------WYŚWIETLENIE STANÓW WE/WY-------------
	public static int SEKUNDY                             =4000;
	/**
	 * Clock registers 4000..4007. MINUTY, GODZINY and DZIEN are reassigned by init_parametryMDB,
	 * while the others keep these numbers.
	 */
	public static int MINUTY                              =4001;
	public static int GODZINY                             =4002;
	public static int DZIEN                               =4003;
	public static int MIESIAC                             =4004;
	public static int ROK                                 =4005;
	public static int DZIEN_TYG                           =4006;
	public static int NUMER_STER                          =4007;
// D S U P B U S  (Asix INTERFACE)
	public static int NR_OBR                              =4008;
	/**
	 * The block 4008..4013 belongs to the bus interface; none of these fields is used elsewhere in
	 * this class.
	 */
	public static int OBR_ELEM                            =4009;
	public static int RS_BAJT_IN                          =4010;
	public static int RS_TIBBO_1                          =4011;
	public static int RS_TIBBO_2                          =4012;
	public static int RS_TIBBO_H                          =4013;
// ================ WSPÓLNE
	public static int R_JEZYK                             =4014;
	/**
	 * The version date fields span three consecutive registers, 4015..4017.
	 */
	public static int VER_DZIEN                           =4015;
	public static int VER_MIESIAC                         =4016;
	public static int VER_ROK                             =4017;
	public static int STATUS                              =4018;
	public static int R_ZABRONIONY                        =4064;


	//---------REJESTRY WEJŚĆ-------------------------
	//
	public static int R_WECTRAL888                        =4065;
	/**
	 * Input registers. The fields registered in init_parametryMDB (R_WECT, R_TZEW, R_TZAS, R_TCWU,
	 * R_TCO1, R_TCO2, R_TRP1, R_TRP2) are overwritten there; the others keep these numbers.
	 */
	public static int R_WECT                              =4066;
	public static int R_TZEW                              =4067;
	public static int R_TZAS                              =4068;
	public static int R_TCWU                              =4069;
	public static int R_TCO1                              =4070;
	public static int R_TCO2                              =4071;
	public static int R_TRP1                              =4072;
	public static int R_ZDS1888                           =4073;
	public static int R_TRP2                              =4074;
	public static int R_ZDS2888                           =4075;

	//--------WYJŚCIA WY-----------------------------
	public static int WY_PCO1                              =4076;
	/**
	 * The output fields are all overwritten in init_parametryMDB. The TEST_ registers that follow
	 * are not registered, so they keep their numbers.
	 */
	public static int WY_PCO2                              =4077;
	public static int WY_PCT                               =4078;
	public static int WY_PCWU                              =4079;
	public static int WY_PCCW                              =4080;
	public static int WY_ZCO1                              =4081;
	public static int WY_ZCO2                              =4082;
	public static int TEST_WYJSC                           =4083;
	public static int TEST_PCO1                            =4084;
	public static int TEST_PCO2                            =4085;
	public static int TEST_PCT                             =4086;
	public static int TEST_PCWU                            =4087;
	public static int TEST_PCCW                            =4088;
	public static int TEST_ZCO1                            =4089;
	public static int TEST_ZCO2                            =4090;
	public static int TEST_WYJSC_APLET                     =4091;
	public static int REZ_92                               =4092;
	/**
	 * Registered under its own number, 4093, for the average outdoor reading.
	 */
	public static int R_TZSR                               =4093;
	public static int R_TZEW_WYS                           =4094;
	public static int R_TZAS_WYS                           =4095;

  //************************ PARAMETRY ************************************

  // PAR_TRYB1*************************************************
  public static int TRYBCO1_ZAL             =4096;
  /**
   * Operating-mode registers 4096..4099; none is registered as a parameter.
   */
  public static int TRYBCO2_ZAL             =4097;
  public static int PAR_TRYB888              =4098;
  public static int PAR_TPROGZ_L             =4099;
  // Temperatury grzania 1
  // **********************************************************
  public static int PAR_CO1_P1                =4100;
  /**
   * CO1 settings occupy 4100..4121. Names ending in 888 are not registered in init_parametryMDB.
   */
  public static int PAR_CO1_P2                =4101;
  public static int PAR_CO1_P3                =4102;
  public static int PAR_CO1_P4                =4103;
  public static int PAR_CO1_PRZESKRZ888       =4104;
  public static int PAR_CO1_TZAD              =4105;
  // **********************************************************
  public static int PAR_CO1_TYP888             =4106;
  /**
   * AktualizacjaKomponentow reads this register as the literal 4107, because the field itself is
   * replaced during init.
   */
  public static int PAR_CO1_TYPREG             =4107;
  public static int PAR_TRYBCO1                =4108;
  public static int PAR_CO1_WSPRED             =4109;
  public static int PAR_CO1_CZASRED            =4110;
  public static int PAR_CO1_T_WYL              =4111;
  public static int PAR_CO1_WSPKOR888          =4112;
  public static int PAR_CO1_DELTA             =4113;
  /**
   * 4114 and 4115 are read as literals by AktualizacjaZakresowKomponentow to bound the CO1 set
   * point.
   */
  public static int PAR_CO1_TMIN              =4114;
  public static int PAR_CO1_TMAX              =4115;
  public static int PAR_CO1_TPS               =4116;
  public static int PAR_CO1_WZMOCPI           =4117;
  public static int PAR_CO1_PRIOR             =4118;
  public static int PAR_CO1_STATUS            =4119;
  public static int PAR_CO1_NUMER888          =4120;
  public static int PAR_CO1_ZDS888            =4121;

  public static int REZ_122                   =4122;
  // Temperatury grzania 2
  // **********************************************************
  public static int PAR_CO2_P1                 =4123;
  /**
   * CO2 settings follow the CO1 layout, offset by 23 registers: 4123..4144.
   */
  public static int PAR_CO2_P2                 =4124;
  public static int PAR_CO2_P3                 =4125;
  public static int PAR_CO2_P4                 =4126;
  public static int PAR_CO2_PRZESKRZ888        =4127;
  public static int PAR_CO2_TZAD               =4128;
  // ***********************************************************
  public static int PAR_CO2_TYP888             =4129;
  /**
   * Read as the literal 4130 for the CO2 mode switch and the outdoor-reading rule.
   */
  public static int PAR_CO2_TYPREG             =4130;
  public static int PAR_TRYBCO2                =4131;
  public static int PAR_CO2_WSPRED             =4132;
  public static int PAR_CO2_CZASRED            =4133;
  public static int PAR_CO2_T_WYL              =4134;
  public static int PAR_CO2_WSPKOR888          =4135;
  public static int PAR_CO2_DELTA             =4136;
  /**
   * 4137 and 4138 bound the CO2 set point through AktualizacjaZakresowKomponentow.
   */
  public static int PAR_CO2_TMIN              =4137;
  public static int PAR_CO2_TMAX              =4138;
  public static int PAR_CO2_TPS               =4139;
  public static int PAR_CO2_WZMOCPI           =4140;
  public static int PAR_CO2_PRIOR             =4141;
  public static int PAR_CO2_STATUS            =4142;
  public static int PAR_CO2_NUMER888          =4143;
  public static int PAR_CO2_ZDS888            =4144;
  public static int REZ_145                   =4145;

  // Temperaturz c t
  // ***********************************************************
  public static int PAR_CT_TZAD                =4146;
  /**
   * CT settings 4146..4150; 4151 is reserved.
   */
  public static int PAR_CT_TMAX                =4147;
  public static int PAR_CT_PRIOR               =4148;
  public static int PAR_CT_T_WYL               =4149;
  public static int PAR_CT_STATUS              =4150;
  public static int REZ_151                    =4151;
  // Temperatury CWU
  // ***********************************************************
  public static int PAR_CWU_TEKO               =4152;
  public static int PAR_CWU_TKMF               =4153;
  /**
   * Read as the literal 4154 to enable the disinfection start hour and interval.
   */
  public static int PAR_CWU_DEZYNF            =4154;
  public static int PAR_CWU_DEZDNI            =4155;
  public static int PAR_CWU_DEZCZAS           =4156;
  public static int PAR_CWU_DELTA             =4157;
  public static int PAR_CWU_HIST              =4158;
  /**
   * Read as the literal 4159 for the upper bound of both CWU set points.
   */
  public static int PAR_CWU_TMAX              =4159;
  public static int PAR_CWU_T_WYL             =4160;
  public static int PAR_CWU_STATUS            =4161;
  public static int REZ_162                   =4162;
  // Temperatury CCW
  // **********************************************************

  public static int PAR_CCW_T_ZAL             =4163;
  /**
   * CCW timing: on-time 4163, off-time 4164.
   */
  public static int PAR_CCW_T_WYL             =4164;

  // PROGRAMY
  // ********************************************************
  public static int PAR_PRG888               =4165;
  public static int PAR_DNI888               =4166;
  public static int PAR_CWU_SZYBKIE_GRZ                     =4167;
  // PARAMETRY
  // ********************************************************
  public static int PAR_TMINZAS              =4168;
  /**
   * Supply temperature limits; enabled together with the supply sensor flag at 4178.
   */
  public static int PAR_TMAXZAS              =4169;
  public static int REZ_170                  =4170;

  //********************* KONFIGURACJA *************************
  //************************************************************
  public static int KONF_U                   =4171;
  /**
   * Configuration registers. These fields are never reassigned, so AktualizacjaKomponentow reads
   * them directly as register numbers: 4172 CO2, 4173 CT, 4174 CWU, 4175 CCW, 4178 supply sensor.
   */
  public static int KONF_CO2                   =4172;
  public static int KONF_CT                  =4173;
  public static int KONF_CWU                   =4174;
  public static int KONF_CCW                   =4175;
  public static int KONF_CZUJNIKTWE1888        =4176;
  public static int KONF_CZUJNIKTWE2888        =4177;
  /**
   * Any non-zero value turns on the supply temperature and its two limits.
   */
  public static int KONF_CZUJNIKTZAS           =4178;
  public static int KONF_SYGNAL                =4179;
  public static int KONF_TRYBKOM888            =4180;
  public static int KONF_MODBUS                =4181;
  public static int KONF_ADRES                 =4182;
  public static int KONF_SYGNALKOM             =4183;
  public static int KONF_HASLOLAN888           =4184;

  //******************* PROGRAMY *******************************

  public static int PROG_DZIEN               =4185; // dzień dla programu
  public static int PROG_COPY                =4186; // dzień programu do skopiowanie
  /**
   * The four programme hour registers 4187..4190 are the ones AktualizacjaProgramow reads by
   * literal.
   */
  public static int PROG_GODZ1                 =4187;
  public static int PROG_GODZ2                 =4188;
  public static int PROG_GODZ3                 =4189;
  public static int PROG_GODZ4                 =4190;

  public static int PROG_MIN1                =4191;
  public static int PROG_MIN2                =4192;
  public static int PROG_MIN3                =4193;
  public static int PROG_MIN4                =4194;
  /**
   * Offers codes 2 and 3 only; see its registration in init_parametryMDB.
   */
  public static int PROG_OBW                 =4195; // obwód dla zakładki programów

  //********************* KALIBRACJA *************************
  //**********************************************************
  public static int KAL_TZEW                 =4196;
  /**
   * Calibration registers 4196..4200, one per temperature sensor; none is registered in this
   * class.
   */
  public static int KAL_TZAS                 =4197;
  public static int KAL_TCWU                 =4198;
  public static int KAL_TCO1                 =4199;
  public static int KAL_TCO2                 =4200;

  //******************** REJESTRY OCHRONNE ***********************
  //**************************************************************

  public static int R_OCHR_PCO1                 =4201;
  /**
   * Protection registers 4201..4204, with resets at 4205 and 4206.
   */
  public static int R_OCHR_ZCO1_888             =4202; // OCHRONA PRZED PRZEGRZANIEM
  public static int R_OCHR_PCO2                 =4203;
  public static int R_OCHR_ZCO2_888             =4204;

  public static int RESET_U                  =4205;
  public static int RESET_S                  =4206; // RESET SHORT

  public static int D_LISTA_PRG              =4207;  // AKTUALNY OBIEG
  /**
   * Both fields are replaced in init_parametryMDB and shown in panel 0 in basic mode.
   */
  public static int D_STAN_CO_CWU            =4208;  // AKTUALNY ENUM

  public static int R_ZDS1_PO_KAL888         =4209; // TEMPERATURA PO KALIBRACJI ZASILANIA
  public static int R_ZDS2_PO_KAL888         =4210;

  public static int R_TZAD_WE1888            =4211; // TEMPERTATURA ZADANA PRZEED WENTYL
  public static int R_TZAD_WE2888            =4212;
  /**
   * The three set-point readouts (4213..4215) are registered with the first flag true.
   */
  public static int R_TZAD_CO1               =4213; // TEMPERATURA ZADANA PO WENTYLU
  public static int R_TZAD_CO2               =4214;
  public static int R_TZAD_CWU               =4215; // NASTAWA DLA ZAWORU
  public static int R_TZADANA                =4216; // NASTAWA DLA ZAWORU

  /**
   * Circuit maximum registers 4217..4219; none is registered here.
   */
  public static int R_TMAX1                  =4217; // MAKSIMUM TEMP. OBW. CO1
  public static int R_TMAX2                  =4218; // MAKSIMUM TEMP. OBW. CO2
  public static int R_TMAX3                  =4219; // MAKSIMUM TEMP. OBW. CWU

  // R L I C Z N I K I
  //*************************************************************
  public static int R_LICZDNIDEZ           = 4220;//LICZNIK DNI OKRESOWEJ DEZYNFEKCJI
  /**
   * Counter registers, 4220 and 4221.
   */
  public static int LICZ_MINUTY            = 4221;
  //*************************************************************

  // O B S Ł U G A   K O M 1
  //*************************************************************
  public static int HASLO                  = 4222;  // hasło dostępu sterownika
  //*************************************************************

  // B U F O R   ----  N U M E R    rekordu z danymi m R P
  //*************************************************************
  public static int R_NREKR                = 4223;

  public static int R_SEL_RS               = 4224  ;// SELEKCJA zaworu
  public static int AKT_DZIEN              = 4225  ;
  public static int CZAS_GGMM              = 4226  ; // w zakresie gg.mm

  // WYBÓR DNIA
  public static int DZIENBIEZ888           = 4227  ;
  // S K A N  B I T O W
  public static int KONTR1                 = 4228  ; // kontroler counter cyklu 100ms DZIAŁAJĄCY
  /**
   * The three scan registers, 4228..4230, count cycles of 100 ms, 1 s and 60 s.
   */
  public static int KONTR2                 = 4229  ; // CYKL 1000ms - 1s
  public static int KONTR3                 = 4230  ; // CYKL 1000*60=60000ms = 60s -


  // LICZIK PROGRAMU ZIMNEGO
  //*************************************************************
  public static int LICZ_PRG_ZIMNY        = 4231;

  public static int R_ALARM_KOM           = 4232;
  public static int ALARM_ZBIORCZY        = 4233;

  public static  int R_TMAXZAS     = 4234;
  // Wyjście napięciowe 0-10V
  public static  int R_WY_AN1          = 4235;
  /**
   * Registered as the 0..100 output; KONF_WY_AN1 (4242) decides whether it is enabled.
   */
  public static  int WY_AN1            = 4236;
  public static  int TEST_AN1          = 4237;
  public static  int PAR_AN1_TMIN      = 4238;
  public static  int PAR_AN1_UMIN      = 4239;
  public static  int PAR_AN1_TMAX      = 4240;
  public static  int PAR_AN1_UMAX      = 4241;
  /**
   * Never reassigned, so AktualizacjaKomponentow reads it directly as register 4242.
   */
  public static  int KONF_WY_AN1       = 4242;

  //----------Stan
  public static int TZEW                          ;
  /**
   * These fields have no initializer, so each holds 0 until some code assigns it.
   */
  public static int RuraKOT_Z                       ;
  public static int RuraKOT_P                       ;
  public static int RuraZAS_Z                       ;
  public static int RuraZAS_P                       ;

  // OKREGI CO1
  //------------------------------------------------
  //
  public static int GrzejnikCO1                         ;
  /**
   * The CO1 fields are also declared without values and start at 0.
   */
  public static int RuraCO1_Z                           ;
  public static int RuraCO1_P                           ;
  public static int RuraCO1_M                           ;
  public static int ZCO1                                ;
  public static  int PCO1                                ;
  public static int TWE1                                ;
  public static int ZDS1                                ;
  public static int TCO1                                ;
  //
  // OKREGI CO2
  //
  public static int GrzejnikCO2                         ;
  /**
   * The CO2 fields match the CO1 set and likewise start at 0.
   */
  public static int RuraCO2_Z                           ;
  public static int RuraCO2_P                           ;
  public static int RuraCO2_M                           ;
  public static int ZCO2                                ;
  public static int PCO2                                ;
  public static int TWE2                                ;
  public static int ZDS2                                ;
  public static int TCO2                                ;
  //
  // ZASOBNIK
  //
  public static int BuforCWU                            ;
  /**
   * The storage-tank fields are all uninitialised ints as well, so each is 0.
   */
  public static int RuraCWU_WezZ                        ;
  public static int RuraCWU_WezP                        ;
  public static int RuraCCW                             ;
  public static int PCCW                                ;
  public static int RuraCWU                             ;
  public static int RuraCWU_Z                           ;
  public static int RuraCWU_P                           ;
  public static int RuraCWU_ZW                          ;
  public static int TCWU                                ;
  public static int KranCWU                             ;
  public static int PCWU                                ;
  //
  // STRZAŁKI OKREGOW
  //
  public static int akcjaCO1                            ;
  /**
   * Indicator fields, all starting at 0.
   */
  public static int akcjaCO2                            ;
  public static int akcjaCWU                            ;
  public static int akcjaProgPrac                       ;
  public static int akcjaTrybPrac                       ;
  // NUMERY JEDNOSTEK
  //
  public static int TZAS                                ;
  /**
   * Supply and CT fields, all starting at 0.
   */
  public static int RUZR_ZAS_CT                         ;
  public static int RURA_POW_CT                         ;
  public static int POMPA_CT                            ;
  //
  // TXT_ZAWORY
  //
  public static int txt_co1                             ;
  /**
   * Text and contact fields, all starting at 0.
   */
  public static int txt_co2                             ;
  public static int txt_ct                              ;
  public static int stykCT                              ;

  /**
   * Starts as an empty string.
   */
  public static String Kopia_konfig="";

  // INICJALIZACJA ZMIENNYCH z bitowymi
  public static APNullBox CO1_NullBox=new APNullBox();
  /**
   * One APNullBox for each CO circuit, both created when the class loads.
   */
  public static APNullBox CO2_NullBox=new APNullBox();


}
