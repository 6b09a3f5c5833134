import javax.swing.JApplet;

public class testJava extends JApplet {

    /** Creates new form testJava */
    public testJava() {
        initComponents();
    }
    
    /**
     * Nothing is laid out, so the applet shows an empty surface.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
    }//GEN-END:initComponents

}
