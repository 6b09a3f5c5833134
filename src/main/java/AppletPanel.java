/*
 * Builds a Swing form that edits one SenarioNode: the title text, and the applet markup stored in
 * its data string. The constructor fills the title field and preselects a combo label by searching
 * data for a known archive name. The save button turns the chosen label back into a complete
 * APPLET fragment and overwrites data. The combo labels are the shared key between the two
 * directions. The image row, with its file chooser, is built but hidden when the form is created.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;

import javax.swing.JFileChooser;
import javax.swing.JPanel;

/**
 * Every instance edits the node given to its constructor directly, so saving changes that same
 * object in place for whoever else holds it.
 */
public class AppletPanel extends JPanel {

    /** Creates new form AppletPanel */
    public AppletPanel(SenarioNode item) {
	// Must run before anything else here, because it creates title, appletSel and jPanel5;
	// touching them first would throw NullPointerException.
	initComponents();
	// The image row starts hidden, and nothing shown here makes it visible again.
	jPanel5.setVisible(false);
	this.item = item;
	title.setText(item.title);

	// item.data must not be null here, since indexOf is called on it. With no known archive name
	// the model's first entry stays selected.
	// These are plain substring tests, and each later match overrides an earlier one, so the
	// last matching test wins. The names must not contain one another: "klasmata.jar" is not
	// inside "klasmata2.jar", so each bar and grid applet is still told apart.
	if(item.data.indexOf("sJLogo.jar") >= 0) {
	    // setSelectedItem only changes the selection when the string equals an entry in the model
	    // built in initComponents, so each label here must match that list character for
	    // character.
	    appletSel.setSelectedItem("Χελωνοσελίδα");
	}

	if(item.data.indexOf("SGridDrawApplet.jar") >= 0) {
	    appletSel.setSelectedItem("Γεωπίνακας");
	}

	if(item.data.indexOf("kermatodektis.jar") >= 0) {
	    appletSel.setSelectedItem("Κερματοδέκτης");
	}

	// This test and the plain one above look for separate names: "kermatodektisInt.jar" does not
	// contain "kermatodektis.jar", because "Int" breaks the match.
	if(item.data.indexOf("kermatodektisInt.jar") >= 0) {
	    appletSel.setSelectedItem("Κερματοδέκτης (Ακέραιοι)");
	}

	if(item.data.indexOf("kermatodektisLarge.jar") >= 0) {
	    appletSel.setSelectedItem("Κερματοδέκτης (Μεγάλοι Αριθμοί)");
	}

	if(item.data.indexOf("PoiosEinaiMegalyteros.jar") >= 0) {
	    appletSel.setSelectedItem("Ποιός είναι ο μεγαλύτερος");
	}

	// The three comparison archives are all distinct, so each saved variant reselects its own
	// label.
	if(item.data.indexOf("PoiosEinaiMegInt.jar") >= 0) {
	    appletSel.setSelectedItem("Ποιός είναι ο μεγαλύτερος (Ακέραιοι)");
	}

	if(item.data.indexOf("PoiosEinaiMegalyterosLarge.jar") >= 0) {
	    appletSel.setSelectedItem("Ποιός είναι ο μεγαλύτερος (Μεγάλοι Αριθμοί)");
	}

	if(item.data.indexOf("Arithmogrammh.jar") >= 0) {
	    appletSel.setSelectedItem("Αριθμογραμμή");
	}

	// The large-numbers variant is saved with archive ArithmogrammhLarge.jar, which does not
	// contain "Arithmogrammh.jar".
	if(item.data.indexOf("ArithmogrammhLarge.jar") >= 0) {
	    appletSel.setSelectedItem("Αριθμογραμμή (Μεγάλοι Αριθμοί)");
	}

	if(item.data.indexOf("StereoExplorer.jar") >= 0) {
	    appletSel.setSelectedItem("Εξερευνητής τρισδιάστατων σχημάτων");
	}

	if(item.data.indexOf("StoreApplet.jar") >= 0) {
	    appletSel.setSelectedItem("Κατάστημα");
	}

	// Placed before the shorter "klasmata.jar" test, but the order does not matter here, since
	// neither name occurs inside the other.
	if(item.data.indexOf("klasmata2.jar") >= 0) {
	    appletSel.setSelectedItem("Τετράγωνο Πλέγμα");
	}

	if(item.data.indexOf("klasmata.jar") >= 0) {
	    appletSel.setSelectedItem("Μπάρες");
	}

	if(item.data.indexOf("klasmataCake.jar") >= 0) {
	    appletSel.setSelectedItem("Τούρτα");
	}

	if(item.data.indexOf("klasmataPizza2.jar") >= 0) {
	    appletSel.setSelectedItem("Πίτσα");
	}

	if(item.data.indexOf("mkd.jar") >= 0) {
	    appletSel.setSelectedItem("ΜΚΔ");
	}

	if(item.data.indexOf("euro.jar") >= 0) {
	    appletSel.setSelectedItem("Μαθαίνοντας το Ευρώ");
	}

	if(item.data.indexOf("BrokenCalculator.jar") >= 0) {
	    appletSel.setSelectedItem("Χαλασμένος Υπολογιστής");
	}

	// Save writes the archive "SMultiplicationApplet.jar, sstatistics.jar", and this test still
	// matches because "MultiplicationApplet.jar" is a substring of "SMultiplicationApplet.jar".
	// The same holds for the division test below.
	if(item.data.indexOf("MultiplicationApplet.jar") >= 0) {
	    appletSel.setSelectedItem("Πολλαπλασιασμός Α");
	}

	if(item.data.indexOf("DivisionApplet.jar") >= 0) {
	    appletSel.setSelectedItem("Διαίρεση Α");
	}

	if(item.data.indexOf("WeightScales.jar") >= 0) {
	    appletSel.setSelectedItem("Ζυγαριά Α");
	}

	if(item.data.indexOf("EquationScales.jar") >= 0) {
	    appletSel.setSelectedItem("Ζυγαριά Β");
	}

	if(item.data.indexOf("Necklace.jar") >= 0) {
	    appletSel.setSelectedItem("Το Περιδέραιο");
	}

	if(item.data.indexOf("ElectronicCalculator.jar") >= 0) {
	    appletSel.setSelectedItem("Ηλεκτρονικό αριθμητήριο");
	}

	if(item.data.indexOf("EquationApplet.jar") >= 0) {
	    appletSel.setSelectedItem("Αριθμητάριο");
	}

	if(item.data.indexOf("TimeMeasure.jar") >= 0) {
	    appletSel.setSelectedItem("Μέτρηση χρόνου");
	}

	// A saved grid applet lists "sstatistics.jar", which does not contain "sstatistics2.jar", so
	// reopening it keeps the grid label rather than switching to the statistics one.
	if(item.data.indexOf("sstatistics2.jar") >= 0) {
	    appletSel.setSelectedItem("Στατιστική");
	}
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        // Creates every widget before any layout work, so later add calls never receive a null
        // component.
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        jPanel2 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        title = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        appletSel = new javax.swing.JComboBox();
        jPanel5 = new javax.swing.JPanel();
        paramName = new javax.swing.JLabel();
        backImageButton = new javax.swing.JButton();
        backImage = new javax.swing.JComboBox();
        jPanel4 = new javax.swing.JPanel();
        save = new javax.swing.JButton();
        jPanel6 = new javax.swing.JPanel();

        // The only child, a scroll pane, goes in CENTER so the stacked rows can scroll when the
        // panel is smaller than the form.
        setLayout(new java.awt.BorderLayout());

        // The vertical BoxLayout stacks the rows in the order they are added below: title, applet
        // choice, image, save button, then an empty panel.
        jPanel1.setLayout(new javax.swing.BoxLayout(jPanel1, javax.swing.BoxLayout.Y_AXIS));

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Τίτλος:    ");
        jPanel2.add(jLabel1);

        title.setColumns(30);
        jPanel2.add(title);

        jPanel1.add(jPanel2);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel2.setText("Applet:   ");
        jPanel3.add(jLabel2);

        // These labels are the keys used by both the constructor and save. Adding an applet needs
        // a label here, an indexOf test in the constructor and a matching branch in save. With no
        // test matching, the first label stays selected.
        appletSel.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "Χελωνοσελίδα", "Γεωπίνακας", "Κερματοδέκτης", "Κερματοδέκτης (Ακέραιοι)", "Κερματοδέκτης (Μεγάλοι Αριθμοί)", "Ποιός είναι ο μεγαλύτερος", "Ποιός είναι ο μεγαλύτερος (Ακέραιοι)", "Ποιός είναι ο μεγαλύτερος (Μεγάλοι Αριθμοί)", "Αριθμογραμμή", "Αριθμογραμμή (Μεγάλοι Αριθμοί)", "Εξερευνητής τρισδιάστατων σχημάτων", "Κατάστημα", "Τετράγωνο Πλέγμα", "Μπάρες", "Τούρτα", "Πίτσα", "Χαλασμένος Υπολογιστής", "Ζυγαριά Α", "Ζυγαριά Β", "Πολλαπλασιασμός Α", "ΜΚΔ", "Μαθαίνοντας το Ευρώ", "Διαίρεση Α", "Το Περιδέραιο", "Ηλεκτρονικό αριθμητήριο", "Αριθμητάριο", "Μέτρηση χρόνου", "Στατιστική"}));
        // Changing the selection only calls an empty handler, so item is untouched until save is
        // pressed.
        appletSel.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                appletSelItemStateChanged(evt);
            }
        });

        jPanel3.add(appletSel);

        jPanel1.add(jPanel3);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        paramName.setText("Εικόνα:   ");
        jPanel5.add(paramName);

        // The icon is looked up at the classpath root, and the resulting URL goes straight to
        // ImageIcon, so open.gif must be present there.
        backImageButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/open.gif")));
        backImageButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backImageButtonActionPerformed(evt);
            }
        });

        jPanel5.add(backImageButton);

        jPanel5.add(backImage);

        jPanel1.add(jPanel5);

        save.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save.gif")));
        save.setText("Αποθήκευση");
        save.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveActionPerformed(evt);
            }
        });

        jPanel4.add(save);

        jPanel1.add(jPanel4);

        jPanel6.setLayout(new java.awt.BorderLayout());

        jPanel1.add(jPanel6);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, java.awt.BorderLayout.CENTER);

    }

  private void backImageButtonActionPerformed(ActionEvent evt) {
      //Create a file chooser
      int returnVal;
      // The chooser is built anew on every click, so it never remembers the last folder used.
      final JFileChooser fc = new JFileChooser("c:\\");

      //In response to a button click:
      fc.addChoosableFileFilter(new ImageFileFilter(this));
      // Directories can be approved as well, and then the directory's own name is added to the
      // combo.
      fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);

      returnVal = fc.showOpenDialog(this);

      // Cancel or an error leaves the combo unchanged.
      if (returnVal == JFileChooser.APPROVE_OPTION) {
	  System.out.println(fc.getSelectedFile().getName());
	  // Only the bare name is kept, not the path. Picking the same file twice adds it twice,
	  // because addItem does not check for duplicates.
	  backImage.addItem(fc.getSelectedFile().getName());
      }
      
  }

  /**
   * Kept empty so the listener wired in initComponents has a target; selection changes have no
   * effect until save.
   */
  private void appletSelItemStateChanged(ItemEvent evt) {
  }

  /**
   * Copies the title first, then compares the selected label against each branch with equals.
   * Since the labels are distinct, at most one branch runs. That branch starts with plain
   * assignment, so any earlier markup, including hand-added params, is replaced. If no branch
   * matches, data keeps its old value.
   */
  private void saveActionPerformed(ActionEvent evt) {
      item.title = title.getText();
      if(appletSel.getSelectedItem().toString().equals("Χελωνοσελίδα")) {
	  // The result here is an APPLET tag with class, relative codebase, archive and a fixed size,
	  // plus a closing tag and no params. The other branches follow the same shape.
	  item.data = "<APPLET code=\"JLogo.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"sJLogo.jar\" "
	      + "width=700 height=400>";
	  
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Γεωπίνακας")) {
	  // The archive attribute lists two jars separated by a comma and a space. The constructor
	  // still recognises this as the grid applet through "SGridDrawApplet.jar".
	  item.data = "<APPLET code=\"GridDrawApplet.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"SGridDrawApplet.jar, sstatistics.jar\" "
	      + "width=745 height=500>";
	  // One image value holds two relative image paths joined by a colon.
	  item.data += "<PARAM name=\"image\" value=\"images/test1.jpg:images/test2.jpg\" >";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Κερματοδέκτης")) {
	  item.data = "<APPLET code=\"applet7.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"kermatodektis.jar\" "
	      + "width=560 height=320>";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "<param name=\"Digits\" value=\"4\">";
	  item.data += "<param name=\"Units\" value=\"10\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Κερματοδέκτης (Ακέραιοι)")) {
	  // Same class and params as the plain coin applet above. Only the archive changes, and each
	  // tag is followed by a newline.
	  item.data = "<APPLET code=\"applet7.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"kermatodektisInt.jar\" "
	      + "width=560 height=320>\n";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">\n";
	  item.data += "<param name=\"Digits\" value=\"4\">\n";
	  item.data += "<param name=\"Units\" value=\"10\">\n";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Κερματοδέκτης (Μεγάλοι Αριθμοί)")) {
	  // Uses its own class. Digits rises from 4 to 9 and Units from 10 to 1000000, compared with
	  // the two coin variants above.
	  item.data = "<APPLET code=\"KermatodektisLarge.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"kermatodektisLarge.jar\" "
	      + "width=560 height=320>\n";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">\n";
	  item.data += "<param name=\"Digits\" value=\"9\">\n";
	  item.data += "<param name=\"Units\" value=\"1000000\">\n";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Ποιός είναι ο μεγαλύτερος")) {
	  item.data = "<APPLET code=\"applet4.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"PoiosEinaiMegalyteros.jar\" "
	      + "width=560 height=450>";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "<param name=\"Digits\" value=\"4\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Ποιός είναι ο μεγαλύτερος (Ακέραιοι)")) {
	  // All three comparison branches load applet4.class and differ only in archive. The large
	  // variant also raises Digits from 4 to 9.
	  item.data = "<APPLET code=\"applet4.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"PoiosEinaiMegInt.jar\" "
	      + "width=560 height=450>";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "<param name=\"Digits\" value=\"4\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Ποιός είναι ο μεγαλύτερος (Μεγάλοι Αριθμοί)")) {
	  item.data = "<APPLET code=\"applet4.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"PoiosEinaiMegalyterosLarge.jar\" "
	      + "width=560 height=450>";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "<param name=\"Digits\" value=\"9\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Αριθμογραμμή")) {
	  // The line spans 0.0 to 1.8 in 8 sections, with a background image and a beep clip.
	  item.data = "<APPLET code=\"Arithmogrammh.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"Arithmogrammh.jar\" "
	      + "width=590 height=200>";
	  item.data += "<param name=\"Sections\" value=\"8\">";
	  item.data += "<param name=\"StartNumber\" value=\"0.0\">";
	  item.data += "<param name=\"EndNumber\" value=\"1.8\">";
	  item.data += "<param name=\"Image\" value=\"img1.jpg\">";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Αριθμογραμμή (Μεγάλοι Αριθμοί)")) {
	  // This writes the same code as the plain number line, with its own archive. StartNumber and
	  // EndNumber differ: 1000 to 1000000 instead of 0.0 to 1.8.
	  item.data = "<APPLET code=\"Arithmogrammh.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"ArithmogrammhLarge.jar\" "
	      + "width=590 height=200>";
	  item.data += "<param name=\"Sections\" value=\"8\">";
	  item.data += "<param name=\"StartNumber\" value=\"1000\">";
	  item.data += "<param name=\"EndNumber\" value=\"1000000\">";
	  item.data += "<param name=\"Image\" value=\"img1.jpg\">";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Εξερευνητής τρισδιάστατων σχημάτων")) {
	  item.data = "<APPLET code=\"StereoExplorer.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"StereoExplorer.jar\" "
	      + "width=500 height=450>";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Κατάστημα")) {
	  // Item1 to Item6 are six fixed decimal values, written the same on every save.
	  item.data = "<APPLET code=\"applet8.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"StoreApplet.jar\" "
	      + "width=600 height=450>";
	  item.data += "<param name=\"Item1\" value=\"5.44\">";
	  item.data += "<param name=\"Item2\" value=\"3.24\">";
	  item.data += "<param name=\"Item3\" value=\"2.2\">";
	  item.data += "<param name=\"Item4\" value=\"3.23\">";
	  item.data += "<param name=\"Item5\" value=\"1.0\">";
	  item.data += "<param name=\"Item6\" value=\"1.7\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Τετράγωνο Πλέγμα")) {
	  item.data = "<APPLET code=\"applet3.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"klasmata2.jar\" "
	      + "width=590 height=470>";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Μπάρες")) {
	  // Every Show, Play and Enable flag is written as "true", with BarNumber fixed at 6.
	  item.data = "<APPLET code=\"applet1.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"klasmata.jar\" "
	      + "width=670 height=430>";
	  item.data += "<param name=\"ShowNum\" value=\"true\">";
	  item.data += "<param name=\"ShowCheckBox\" value=\"true\">";
	  item.data += "<param name=\"ShowDec\" value=\"true\">";
	  item.data += "<param name=\"ShowInc\" value=\"true\">";
	  item.data += "<param name=\"ShowSound\" value=\"true\">";
	  item.data += "<param name=\"PlaySound\" value=\"true\">";
	  item.data += "<param name=\"EnableCreate\" value=\"true\">";
	  item.data += "<param name=\"BarNumber\" value=\"6\">";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Τούρτα")) {
	  // Cake and pizza both split into 8 pieces with 0 selected. They differ in class, archive and
	  // image file.
	  item.data = "<APPLET code=\"applet6.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"klasmataCake.jar\" "
	      + "width=370 height=320>";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "<param name=\"Image\" value=\"cake.jpg\">";
	  item.data += "<param name=\"SplitPieces\" value=\"8\">";
	  item.data += "<param name=\"SelectPieces\" value=\"0\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Πίτσα")) {
	  item.data = "<APPLET code=\"applet9.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"klasmataPizza2.jar\" "
	      + "width=370 height=320>";
	  item.data += "<param name=\"BeepClip\" value=\"beep.wav\">";
	  item.data += "<param name=\"Image\" value=\"pizza.jpg\">";
	  item.data += "<param name=\"SplitPieces\" value=\"8\">";
	  item.data += "<param name=\"SelectPieces\" value=\"0\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("ΜΚΔ")) {
	  // The closing tag is part of the same string, so no further append follows. The same holds
	  // for the branches that use this form below.
	  item.data = "<APPLET code=\"MKD.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"mkd.jar\" "
	      + "width=650 height=400></APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Μαθαίνοντας το Ευρώ")) {
	  item.data = "<APPLET code=\"Euro.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"euro.jar\" "
	      + "width=600 height=550></APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Χαλασμένος Υπολογιστής")) {
	  item.data = "<APPLET code=\"BrokenCalculator.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"BrokenCalculator.jar\" "
	      + "width=750 height=480>";
	  // Adds the two extent params as fixed values, with the closing tag in the same string.
	  item.data += "<PARAM NAME=\"_cx\" VALUE=\"19844\">"
	      + "<PARAM NAME=\"_cy\" VALUE=\"12700\"></APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Ζυγαριά Α")) {
	  // Writes five weights, valued 1 to 5 in order.
	  item.data = "<APPLET code=\"WeightScales.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"WeightScales.jar\" "
	      + "width=750 height=550>";
	  item.data += "<PARAM NAME = \"weight1\" VALUE = \"1\" >";
	  item.data += "<PARAM NAME = \"weight2\" VALUE = \"2\" >";
	  item.data += "<PARAM NAME = \"weight3\" VALUE = \"3\" >";
	  item.data += "<PARAM NAME = \"weight4\" VALUE = \"4\" >";
	  item.data += "<PARAM NAME = \"weight5\" VALUE = \"5\" >";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Ζυγαριά Β")) {
	  item.data = "<APPLET code=\"EquationScales.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"EquationScales.jar\" "
	      + "width=600 height=500>";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Πολλαπλασιασμός Α")) {
	  // Like the division branch, this lists an archive prefixed with "S" plus sstatistics.jar.
	  // The constructor recognises both through their unprefixed names.
	  item.data = "<APPLET code=\"MultiplicationApplet.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"SMultiplicationApplet.jar, sstatistics.jar\" "
	      + "width=700 height=710>";
	  item.data += "<PARAM name=\"lightversion\" value=\"false\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Διαίρεση Α")) {
	  item.data = "<APPLET code=\"DivisionApplet.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"SDivisionApplet.jar, sstatistics.jar\" "
	      + "width=700 height=610>";
	  item.data += "<PARAM name=\"lightversion\" value=\"false\">";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Το Περιδέραιο")) {
	  item.data = "<APPLET code=\"Necklace.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"Necklace.jar\" "
	      + "width=580 height=570>";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Ηλεκτρονικό αριθμητήριο")) {
	  item.data = "<APPLET code=\"ElectronicCalculator.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"ElectronicCalculator.jar\" "
	      + "width=700 height=600>";
	  item.data += "</APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Αριθμητάριο")) {
	  item.data = "<APPLET code=\"EquationApplet.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"EquationApplet.jar\" "
	      + "width=340 height=356></APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Μέτρηση χρόνου")) {
	  item.data = "<APPLET code=\"TimeMeasure.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"TimeMeasure.jar\" "
	      + "width=600 height=500></APPLET>";
      }

      if(appletSel.getSelectedItem().toString().equals("Στατιστική")) {
	  // The single images param names one GIF that is resolved relative to the applet.
	  item.data = "<APPLET code=\"Statistics.class\" "
	      + "codebase=\"../../programs\" "
	      + "archive=\"sstatistics2.jar\" "
	      + "width=750 height=500>";
	  item.data += "<param name=\"images\" value=\"xelona.gif\">";
	  item.data += "</APPLET>";
      }


  }


    // Variables declaration
    private javax.swing.JComboBox appletSel;
    private javax.swing.JButton backImageButton;
    /**
     * Starts with no entries, because it is never given a model; only the chooser handler adds
     * names to it.
     */
    private javax.swing.JComboBox backImage;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    /**
     * Placed last in the vertical stack with a BorderLayout, and nothing is ever added to it.
     */
    private javax.swing.JPanel jPanel6;
    /**
     * The image row: its label, the chooser button and the name combo. It is hidden by the
     * constructor.
     */
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel1;
    /**
     * Its text reaches item.title only when save is pressed; typing alone changes nothing in the
     * node.
     */
    private javax.swing.JTextField title;
    private javax.swing.JLabel paramName;
    /**
     * Its handler is the only place that writes item.title and item.data.
     */
    private javax.swing.JButton save;
    // End of variables declaration

    SenarioNode item;
}
