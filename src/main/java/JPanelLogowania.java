/*
 * Collects the controller name, user and password and hands them to the communication thread. The
 * button only stores the values in ApletUSER and raises the login flag. USERSystem sends the
 * request on its next loop pass and switches the panels itself.
 */
import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * Panel logowania: sterownik, użytkownik, hasło.
 */
public class JPanelLogowania extends JPanel
 {
	public JTextField PoleSterownika=new JTextField(12);
	public JTextField PoleUzytkownika=new JTextField(12);
	public JPasswordField PoleHasla=new JPasswordField(12);
	public JButton KL_ZALOGUJ=new JButton("Zaloguj");

	public JPanelLogowania()
	 {
	  setLayout(new GridBagLayout());
	  setPreferredSize(new Dimension(ApletUSER.ROZ_PGL_W+ApletUSER.ROZ_PKLAW_W,ApletUSER.ROZ_PGL_H));
	  setBackground(ApletUSER.KOLOR_TLA);
	  JPanel Formularz=new JPanel(new GridLayout(4,2,6,6));
	  Formularz.setBackground(ApletUSER.KOLOR_TLA);
	  Formularz.setBorder(new TitledBorder(null,"Logowanie",TitledBorder.DEFAULT_JUSTIFICATION,
			  TitledBorder.DEFAULT_POSITION,ApletUSER.FONT_OPIS,ApletUSER.K_OPIS));
	  Formularz.add(new JLabel("Sterownik:"));
	  Formularz.add(PoleSterownika);
	  Formularz.add(new JLabel("Użytkownik:"));
	  Formularz.add(PoleUzytkownika);
	  Formularz.add(new JLabel("Hasło:"));
	  Formularz.add(PoleHasla);
	  // The empty cell keeps the button in the right-hand column of the four-by-two grid.
	  Formularz.add(new JLabel(""));
	  Formularz.add(KL_ZALOGUJ);
	  add(Formularz);
	  KL_ZALOGUJ.addActionListener(e ->
	   {
		ApletUSER.NazwaSterownika=PoleSterownika.getText();
		ApletUSER.UzytkownikSterownika=PoleUzytkownika.getText();
		// getPassword returns a char array, which is turned into the String that the LOGIN request
		// sends.
		ApletUSER.HasloUzytkownika=new String(PoleHasla.getPassword());
		ApletUSER.SerwerMDB.Zaloguj();
	   });
	 }
 }
