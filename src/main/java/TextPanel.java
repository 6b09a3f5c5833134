/*
 * Edits a SenarioNode whose data is free text with inline HTML-style markup. The constructor loads
 * the node's title into a text field and its data into a line-wrapped text area. A column of
 * buttons on the east side works on the current selection: each style or colour button wraps it in
 * an opening and closing tag, and the bullet button puts a single opening tag before it. Every
 * handler rebuilds the whole content of the area around the selection offsets. Nothing reaches the
 * node until save copies the title and the raw text, markup included, back into it.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class TextPanel extends JPanel
{
    /** Creates new form TextPanel */
    public TextPanel(SenarioNode item)
    {
        super();
        // initComponents must run first because title and text are only created there.
        initComponents();
        this.item=item;
        title.setText(item.title);
        // The data is shown exactly as stored, so tags added in an earlier session appear as
        // literal text that can be edited or deleted by hand.
        text.setText(item.data);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */

    private void initComponents()//GEN-BEGIN:initComponents
    {
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        save = new JButton();
        jScrollPane2 = new JScrollPane();
        text = new JTextArea();
        jPanel3 = new JPanel();
        jLabel1 = new JLabel();
        title = new JTextField();
        jPanel4 = new JPanel();
        setBold = new JButton();
        setUnderline = new JButton();
        setItalics = new JButton();
        setParagraph = new JButton();
        setCenter = new JButton();
        setBullet = new JButton();
        jSeparator1 = new JSeparator();
        setBlack = new JButton();
        setRed = new JButton();
        setGreen = new JButton();
        setBlue = new JButton();

        // The editor with its title row and save button fills the CENTER, and the formatting
        // column is added to the EAST at the end of this method.
        setLayout(new BorderLayout());

        jPanel1.setLayout(new BorderLayout());

        save.setIcon(new ImageIcon(getClass().getResource("/save.gif")));
        save.setText("\u0391\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7");
        save.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                saveActionPerformed(evt);
            }
        });

        jPanel2.add(save);

        jPanel1.add(jPanel2, BorderLayout.SOUTH);

        text.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 18));
        // Line wrapping keeps long lines inside the viewport width, so jScrollPane2 scrolls only
        // vertically.
        text.setLineWrap(true);
        jScrollPane2.setViewportView(text);

        jPanel1.add(jScrollPane2, BorderLayout.CENTER);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("\u03a4\u03af\u03c4\u03bb\u03bf\u03c2:");
        jPanel3.add(jLabel1);

        title.setColumns(30);
        jPanel3.add(title);

        jPanel1.add(jPanel3, BorderLayout.NORTH);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, BorderLayout.CENTER);

        // A Y_AXIS BoxLayout stacks the controls top to bottom in the order they are added: six
        // style buttons, the separator, then four colour swatches.
        jPanel4.setLayout(new BoxLayout(jPanel4, BoxLayout.Y_AXIS));

        setBold.setText("B");
        setBold.setToolTipText("\u0388\u03bd\u03c4\u03bf\u03bd\u03b1");
        setBold.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setBoldActionPerformed(evt);
            }
        });

        jPanel4.add(setBold);

        setUnderline.setText("U");
        setUnderline.setToolTipText("\u03a5\u03c0\u03bf\u03b3\u03c1\u03b1\u03bc\u03bc\u03b9\u03c3\u03bc\u03ad\u03bd\u03b1");
        setUnderline.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setUnderlineActionPerformed(evt);
            }
        });

        jPanel4.add(setUnderline);

        setItalics.setText("I");
        setItalics.setToolTipText("\u03a0\u03bb\u03ac\u03b3\u03b9\u03b1");
        // Minimum, maximum and preferred sizes are all pinned to 42 by 26, so BoxLayout cannot
        // stretch this button past that size.
        setItalics.setMaximumSize(new java.awt.Dimension(42, 26));
        setItalics.setMinimumSize(new java.awt.Dimension(42, 26));
        setItalics.setPreferredSize(new java.awt.Dimension(42, 26));
        setItalics.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setItalicsActionPerformed(evt);
            }
        });

        jPanel4.add(setItalics);

        setParagraph.setText("P");
        setParagraph.setToolTipText("\u03a0\u03b1\u03c1\u03ac\u03b3\u03c1\u03b1\u03c6\u03bf\u03c2");
        setParagraph.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setParagraphActionPerformed(evt);
            }
        });

        jPanel4.add(setParagraph);

        setCenter.setText("C");
        setCenter.setToolTipText("\u039a\u03ad\u03bd\u03c4\u03c1\u03bf");
        setCenter.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setCenterActionPerformed(evt);
            }
        });

        jPanel4.add(setCenter);

        setBullet.setText("*");
        setBullet.setToolTipText("\u039a\u03bf\u03c5\u03ba\u03ba\u03af\u03b4\u03b5\u03c2");
        setBullet.setMaximumSize(new java.awt.Dimension(42, 26));
        setBullet.setMinimumSize(new java.awt.Dimension(42, 26));
        setBullet.setPreferredSize(new java.awt.Dimension(42, 26));
        setBullet.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setBulletActionPerformed(evt);
            }
        });

        jPanel4.add(setBullet);

        // With alignment 0 and a fixed 42 by 26 size, the separator acts as a gap of one button
        // height between the style and colour groups.
        jSeparator1.setAlignmentX(0.0F);
        jSeparator1.setMaximumSize(new java.awt.Dimension(42, 26));
        jSeparator1.setMinimumSize(new java.awt.Dimension(42, 26));
        jSeparator1.setPreferredSize(new java.awt.Dimension(42, 26));
        jPanel4.add(jSeparator1);

        // The colour buttons carry no text, so their background colour is the only label. They are
        // pinned at 42 by 13, half the height given to the fixed-size style buttons.
        setBlack.setBackground(Color.black);
        setBlack.setMaximumSize(new java.awt.Dimension(42, 13));
        setBlack.setMinimumSize(new java.awt.Dimension(42, 13));
        setBlack.setPreferredSize(new java.awt.Dimension(42, 13));
        setBlack.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setBlackActionPerformed(evt);
            }
        });

        jPanel4.add(setBlack);

        setRed.setBackground(Color.red);
        setRed.setMaximumSize(new java.awt.Dimension(42, 13));
        setRed.setMinimumSize(new java.awt.Dimension(42, 13));
        setRed.setPreferredSize(new java.awt.Dimension(42, 13));
        setRed.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setRedActionPerformed(evt);
            }
        });

        jPanel4.add(setRed);

        setGreen.setBackground(Color.green);
        setGreen.setMaximumSize(new java.awt.Dimension(42, 13));
        setGreen.setMinimumSize(new java.awt.Dimension(42, 13));
        setGreen.setPreferredSize(new java.awt.Dimension(42, 13));
        setGreen.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setGreenActionPerformed(evt);
            }
        });

        jPanel4.add(setGreen);

        setBlue.setBackground(Color.blue);
        setBlue.setMaximumSize(new java.awt.Dimension(42, 13));
        setBlue.setMinimumSize(new java.awt.Dimension(42, 13));
        setBlue.setPreferredSize(new java.awt.Dimension(42, 13));
        setBlue.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                setBlueActionPerformed(evt);
            }
        });

        jPanel4.add(setBlue);

        add(jPanel4, BorderLayout.EAST);

    }

    /**
     * Reads the whole text and the selection offsets, resets the area to the part before the
     * selection, then appends the selected part wrapped in a blue font tag, and finally the rest.
     * With "sky is" and 0..3 selected, the result is "<font color=blue>sky</font> is". With no
     * selection the two offsets are equal, so an empty tag pair is inserted at the caret.
     */
    private void setBlueActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setBlueActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        // txt and both offsets must be captured before this call, because setText replaces the
        // content they refer to; the three substrings together always cover the whole original
        // text.
        text.setText(txt.substring(0,startOffset));
        text.append("<font color=blue>"+txt.substring(startOffset,endOffset)+"</font>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setBlueActionPerformed

    /**
     * Same rebuild as setBlue with a green font tag; selecting "go" in "go now" gives "<font
     * color=green>go</font> now".
     */
    private void setGreenActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setGreenActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<font color=green>"+txt.substring(startOffset,endOffset)+"</font>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setGreenActionPerformed

    /**
     * Same rebuild with a red font tag. Existing tags are not checked, so selecting all of
     * "<b>x</b>" gives "<font color=red><b>x</b></font>".
     */
    private void setRedActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setRedActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<font color=red>"+txt.substring(startOffset,endOffset)+"</font>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setRedActionPerformed

    /**
     * Same rebuild with a black font tag. An existing colour tag is not removed; selecting
     * blue-tagged text adds an outer black font tag around it, nesting the two.
     */
    private void setBlackActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setBlackActionPerformed
    {

        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<font color=black>"+txt.substring(startOffset,endOffset)+"</font>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setBlackActionPerformed

    /**
     * Wraps the selection in center tags; in "abcdefg" with 2..5 selected, the result is
     * "ab<center>cde</center>fg".
     */
    private void setCenterActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setCenterActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<center>"+txt.substring(startOffset,endOffset)+"</center>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setCenterActionPerformed

    /**
     * Unlike the other handlers, this inserts only an opening li marker before the selection and
     * adds no closing tag, so the selected text follows the marker unchanged. Selecting "milk" in
     * "buy milk" gives "buy <li>milk", and with no selection the marker lands at the caret.
     */
    private void setBulletActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setBulletActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        // Only the opening tag is appended here; the rest of the text follows directly.
        text.append("<li>"+txt.substring(startOffset,endOffset));
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setBulletActionPerformed

    /**
     * Wraps the selection in p tags, so the text grows by 7 characters; selecting "hi" gives
     * "<p>hi</p>".
     */
    private void setParagraphActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setParagraphActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<p>"+txt.substring(startOffset,endOffset)+"</p>");
        text.append(txt.substring(endOffset,txt.length()));

    }//GEN-LAST:event_setParagraphActionPerformed

    /**
     * Wraps the selection in i tags, the same three-part rebuild as the other handlers.
     */
    private void setItalicsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setItalicsActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<i>"+txt.substring(startOffset,endOffset)+"</i>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setItalicsActionPerformed

    /**
     * Wraps the selection in u tags; in "note this" with 5..9 selected, the result is "note
     * <u>this</u>".
     */
    private void setUnderlineActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setUnderlineActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<u>"+txt.substring(startOffset,endOffset)+"</u>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setUnderlineActionPerformed

    /**
     * Wraps the selection in b tags, adding 7 characters (3 for the opening tag and 4 for the
     * closing one). In "a bold word" with 2..6 selected, the result is "a <b>bold</b> word".
     * Pressing it twice on the same range nests the tags, because the second press wraps whatever
     * is then selected.
     */
    private void setBoldActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_setBoldActionPerformed
    {
        String txt=text.getText();
        int startOffset = text.getSelectionStart();
        int endOffset = text.getSelectionEnd();
        text.setText(txt.substring(0,startOffset));
        text.append("<b>"+txt.substring(startOffset,endOffset)+"</b>");
        text.append(txt.substring(endOffset,txt.length()));
    }//GEN-LAST:event_setBoldActionPerformed

    /**
     * The only handler that writes to the node: title and text, tags included, are copied as they
     * stand. The formatting buttons change only the text area.
     */
    private void saveActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_saveActionPerformed
    {
        item.title = title.getText();
        item.data = text.getText();
    }//GEN-LAST:event_saveActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTextField title;
    private JButton setBlack;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JLabel jLabel1;
    private JPanel jPanel3;
    private JPanel jPanel2;
    private JScrollPane jScrollPane2;
    private JButton setBullet;
    private JButton setRed;
    private JButton setBold;
    private JButton setBlue;
    private JButton setItalics;
    private JButton save;
    private JButton setCenter;
    private JSeparator jSeparator1;
    private JButton setGreen;
    private JPanel jPanel1;
    /**
     * The single editing buffer that every formatting handler reads and rewrites and that save
     * copies to the node.
     */
    private JTextArea text;
    private JButton setParagraph;
    private JButton setUnderline;
    // End of variables declaration//GEN-END:variables
    SenarioNode item;

}
