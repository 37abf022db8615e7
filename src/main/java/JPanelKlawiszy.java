/*
 * Builds the bar of panel buttons plus a logout button, and keeps it hidden until login. Buttons
 * are taken from ApletUSER.Panele at construction, in index order, so every panel must be
 * registered before this bar is built.
 */
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Klawisze paneli w kolejności indeksów i klawisz wylogowania.
 */
public class JPanelKlawiszy extends JPanel
 {
	public JButton KL_WYLOGUJ;

	public JPanelKlawiszy()
	 {
	  setLayout(new FlowLayout(FlowLayout.CENTER,2,4));
	  setPreferredSize(new Dimension(ApletUSER.ROZ_PKLAW_W,ApletUSER.ROZ_PKLAW_H));
	  setBackground(ApletUSER.KOLOR_TLA);
	  for(JParamPanel Panel : ApletUSER.Panele)
		if(Panel!=null)
		   add(Panel.KL_PARAM);
	  KL_WYLOGUJ=new JButton("Wyloguj");
	  KL_WYLOGUJ.setPreferredSize(new Dimension(ApletUSER.ROZ_KLAW_W,ApletUSER.ROZ_KLAW_H));
	  KL_WYLOGUJ.addActionListener(e -> ApletUSER.ZmianaSterownika());
	  add(KL_WYLOGUJ);
	  setVisible(false);
	 }

	// klawisze paneli serwisowych tylko w trybie serwisowym
	public void Aktualizacja()
	 {
	  for(JParamPanel Panel : ApletUSER.Panele)
		if(Panel!=null)
		   Panel.KL_PARAM.setVisible(!Panel.Serwis || ApletUSER.TrybSerwis());
	 }
 }
