import javax.swing.JComponent;

/**
 * Pusty komponent - miejsce zarezerwowane w widoku.
 */
public class APNullBox extends JComponent
 {
 }
