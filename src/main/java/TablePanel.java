/*
 * Edits a grid of cell strings held in a SenarioNode. The constructor copies the node's title,
 * height and width into text fields. It then sizes a new JTable from the parsed height and width,
 * falling back to 5 by 4, and fills the table from the node's data only when the line count
 * matches exactly. The create button rebuilds an empty table from whatever the fields hold. The
 * save button writes the fields and every cell back to the node, one cell per line in row-major
 * order, always reading the table currently held in the table field.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.StringTokenizer;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class TablePanel extends JPanel
{
    /** Creates new form TablePanel */
    public TablePanel(SenarioNode item)
    {
        super();
        // initComponents has to run before any field is touched, because rows, columns, title and
        // jScrollPane2 are only created there; calling setText first would throw
        // NullPointerException.
        initComponents();
        this.item = item;
        // The node's height and width strings pass through the text fields and are parsed from
        // there, so the table is sized by exactly what the user sees.
        rows.setText(item.height);
        columns.setText(item.width);
        title.setText(item.title);
        // Defaults used when a field does not parse as an integer.
        int r = 5;
        int c = 4;
        // Both values are parsed in one try block, so a failure on columns keeps an already parsed
        // row count; for example "3" and "x" give a 3 by 4 table.
        try
        {
            r = Integer.parseInt(rows.getText());
            c = Integer.parseInt(columns.getText());
        } catch (NumberFormatException e)
        {
        }
        // JTable(int, int) builds a DefaultTableModel with r rows and c columns, every cell null.
        table = new JTable(r, c);
        // With auto-resize off, each column keeps its 80-pixel width and the scroll pane scrolls
        // sideways instead of squeezing the columns to fit.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int i = 0; i < c; i++)
        {
            table.getColumnModel().getColumn(i).setPreferredWidth(80);
        }
        // Puts this table in place of the placeholder that initComponents put into the viewport.
        jScrollPane2.setViewportView(table);
        // Cell values are stored one per line, row by row
        StringTokenizer stoken = new StringTokenizer(item.data, "\n");
        // Cells are filled only when the token count equals r*c exactly; a 2 by 3 table needs six
        // lines, and five or seven leave every cell null. StringTokenizer skips empty lines, so a
        // blank line in data lowers the count.
        if (stoken.countTokens() == (r*c))
        {
            for (int i = 0; i < r; i++)
            {
                for (int j = 0; j < c; j++)
                {
                    // Tokens are consumed row by row, the same order saveActionPerformed writes
                    // them in.
                    table.setValueAt(stoken.nextToken(), i, j);
                }
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */

    private void initComponents()//GEN-BEGIN:initComponents
    {
        jScrollPane1 = new JScrollPane();
        jPanel1 = new JPanel();
        jPanel2 = new JPanel();
        jLabel1 = new JLabel();
        title = new JTextField();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        rows = new JTextField();
        jLabel3 = new JLabel();
        columns = new JTextField();
        create = new JButton();
        jPanel4 = new JPanel();
        jScrollPane2 = new JScrollPane();
        jTable1 = new JTable();
        jPanel5 = new JPanel();
        save = new JButton();

        setLayout(new BorderLayout());

        // Title row, size row, table area and save button are stacked top to bottom in jPanel1,
        // which sits in this panel's NORTH inside jScrollPane1.
        jPanel1.setLayout(new BoxLayout(jPanel1, BoxLayout.Y_AXIS));

        jPanel2.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel1.setText("\u03a4\u03af\u03c4\u03bb\u03bf\u03c2:    ");
        jPanel2.add(jLabel1);

        title.setColumns(30);
        jPanel2.add(title);

        jPanel1.add(jPanel2);

        jPanel3.setLayout(new FlowLayout(FlowLayout.LEFT));

        jLabel2.setText("\u0393\u03c1\u03b1\u03bc\u03bc\u03ad\u03c2:");
        jPanel3.add(jLabel2);

        rows.setColumns(4);
        jPanel3.add(rows);

        jLabel3.setText("\u03a3\u03c4\u03ae\u03bb\u03b5\u03c2:");
        jPanel3.add(jLabel3);

        columns.setColumns(4);
        jPanel3.add(columns);

        create.setText("\u0394\u03b7\u03bc\u03b9\u03bf\u03c5\u03c1\u03b3\u03af\u03b1 \u03a0\u03af\u03bd\u03b1\u03ba\u03b1");
        create.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                createActionPerformed(evt);
            }
        });
        jPanel3.add(create);

        jPanel1.add(jPanel3);

        jPanel4.setLayout(new BorderLayout());
        jPanel4.setPreferredSize(new java.awt.Dimension(300, 300));

        jScrollPane2.setPreferredSize(new java.awt.Dimension(300, 320));
        // Placeholder 4 by 4 model; the constructor swaps table into the viewport in its place.
        jTable1.setModel(new DefaultTableModel(
                new Object[][]{
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null},
            {null, null, null, null}
        },
        new String[]{
            "Title 1", "Title 2", "Title 3", "Title 4"
        }));
        jTable1.setPreferredScrollableViewportSize(new Dimension(1200, 2000));
        jScrollPane2.setViewportView(jTable1);

        jPanel4.add(jScrollPane2, BorderLayout.CENTER);

        jPanel1.add(jPanel4);

        // getResource looks for save.gif at the root of the classpath.
        save.setIcon(new ImageIcon(getClass().getResource("/save.gif")));
        save.setText("\u0391\u03c0\u03bf\u03b8\u03ae\u03ba\u03b5\u03c5\u03c3\u03b7");
        save.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                saveActionPerformed(evt);
            }
        });

        jPanel5.add(save);

        jPanel1.add(jPanel5);

        jScrollPane1.setViewportView(jPanel1);

        add(jScrollPane1, BorderLayout.NORTH);

    }

    /**
     * Copies the fields to the node as plain strings without checking them, then rebuilds data
     * from empty by walking the current table row by row. Each cell's text is followed by a
     * newline, so a 2 by 2 table holding a, b, c, d stores "a\nb\nc\nd\n". The loop bounds come
     * from the table rather than from the fields. If the fields were edited without pressing
     * create, the stored sizes can differ from the cell count, and the constructor then leaves the
     * cells empty on reload.
     */
    private void saveActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_saveActionPerformed
    {
        // A cell still being edited holds its typed value in the editor until editing stops.
        if (table.isEditing()) table.getCellEditor().stopCellEditing();
        item.title = title.getText();
        item.height = rows.getText();
        item.width = columns.getText();
        item.data = "";
        for (int i = 0; i < table.getRowCount(); i++)
        {
            for (int j = 0; j < table.getColumnCount(); j++)
            {
                // Empty cells get a blank so each cell still yields a token on reload
                if(table.getValueAt(i, j)==null || table.getValueAt(i, j).toString().length()==0)
                    table.setValueAt(" ", i, j);
                // The blank is also written into the table itself, so cells that were empty show a
                // space after saving.
                item.data += table.getValueAt(i, j) + "\n";
            }
        }
    }//GEN-LAST:event_saveActionPerformed

    /**
     * Throws away the current table and its contents and builds an empty one from the fields, with
     * the same parsing and 5 by 4 fallback as the constructor. The node is left untouched until
     * save is pressed.
     */
    private void createActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_createActionPerformed
    {//GEN-HEADEREND:event_createActionPerformed
        int r = 5;
        int c = 4;
        try
        {
            r = Integer.parseInt(rows.getText());
            c = Integer.parseInt(columns.getText());
        } catch (NumberFormatException e)
        {
        }
        table = new JTable(r, c);
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        for (int i = 0; i < c; i++)
        {
            table.getColumnModel().getColumn(i).setPreferredWidth(80);
        }
        jScrollPane2.setViewportView(table);
    }//GEN-LAST:event_createActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    SenarioNode item;
    /**
     * The table shown in jScrollPane2 and read by save; replaced on every create.
     */
    JTable table;
    private JTextField title;
    private JPanel jPanel4;
    private JScrollPane jScrollPane1;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JTextField columns;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JButton create;
    private JPanel jPanel2;
    private JPanel jPanel5;
    private JScrollPane jScrollPane2;
    private JTextField rows;
    private JButton save;
    private JPanel jPanel1;
    private JTable jTable1;
    // End of variables declaration//GEN-END:variables

}
