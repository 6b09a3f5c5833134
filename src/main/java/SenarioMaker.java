/*
 * Edits a lesson scenario as a Swing tree of typed content items (text, image, video, audio,
 * applet, URL, table, question and nested help) under one root that holds the general info, and
 * turns it into files. Left-clicking a node puts a matching editor panel on the right of the split
 * pane. Right-clicking opens the shared Popup, whose actions insert, delete and reorder nodes
 * through the outer instance's tree, treeModel and root. saveFile and loadFile keep the tree in a
 * line-based text format marked off by marker lines. htmlExport writes a standalone page plus
 * numbered help pages through htmlHelp, and uploadExport writes a fragment with PHP-echoed paths
 * plus help pages through uploadHelp; newSenario and loadFile replace root and infoData, which all
 * of these read.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.StringTokenizer;

import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeSelectionModel;

/**
 * An applet whose content pane holds a toolbar of file actions at the top, the split pane of tree
 * and editor in the centre, and export options at the bottom. The constructor must call
 * initComponents before createTree and newSenario, because both put components into jScrollPane1
 * and jSplitPane1, which only initComponents creates.
 */
public class SenarioMaker extends JApplet {
    /**
     * Type codes kept in SenarioNode.type and written as plain integers by saveFile; loadFile maps
     * the integers back through Integer.parseInt, so renumbering any code would change the type of
     * nodes in files already saved. ROOT marks only the tree root, and HELP marks containers whose
     * children become separate help pages.
     */
    final int ROOT = 0;
    final int TEXT = 1;
    final int IMAGE = 2;
    final int VIDEO = 3;
    final int APPLET = 4;
    final int URL = 5;
    final int TABLE = 6;
    final int AUDIO = 7;
    final int HELP = 8;
    final int QUESTION = 9;

    /**
     * Replaced together on every createTree call; the Popup reads them through its maker reference
     * when an action runs, so it works on the tree currently shown.
     */
    JTree tree;
    DefaultTreeModel treeModel;
    DefaultMutableTreeNode root;

    int counter = 0;
    /**
     * Set by the InsertHelp action to the nesting depth of help nodes and lowered when a HELP node
     * is deleted; the export methods use local variables of the same name instead.
     */
    int helpCount = 0;
    /**
     * Created once in the constructor and reused for every right-click; being static, it is shared
     * by all SenarioMaker instances.
     */
    static Popup pmenu;
    /**
     * The editor panel currently on the right of the split pane; each left-click and each
     * newSenario builds a fresh panel and installs it, so panels are not reused between
     * selections.
     */
    static JPanel mainPanel=null;
    /**
     * General scenario info, edited through InfoPanel and written as the INFO block; newSenario
     * replaces it with a fresh InfoData.
     */
    InfoData infoData;
    /**
     * Starting directory for every file chooser, also passed to ImagePanel; updated to the chosen
     * path after open, save and HTML save.
     */
    String lastPath="C:\\";

    /**
     * Builds the widgets, a first tree, the popup and then a new scenario; newSenario calls
     * createTree again, and the popup reaches whichever tree is current through maker.tree only
     * when an action runs.
     */
    public SenarioMaker() {
        initComponents();
        createTree();
        pmenu=new Popup(this);
        newSenario();
    }

    /**
     * Replaces root, treeModel and tree with a fresh tree whose root carries a ROOT-type
     * SenarioNode, and shows it in the left scroll pane. The previous tree leaves the view along
     * with its listener, so callers must add content afterwards, as newSenario and loadFile do.
     */
    protected void createTree() {
        root = new DefaultMutableTreeNode(new SenarioNode("Σενάριο",ROOT));
        treeModel=new DefaultTreeModel(root);
        tree=new JTree(treeModel);
        tree.setEditable(false);
        // Single selection matters because both the click handler and the Popup act on
        // getLastSelectedPathComponent, which would name only one of several selected nodes.
        tree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        tree.setShowsRootHandles(true);
        jScrollPane1.setViewportView(tree);
        // The minimum width matches the divider position of 150 set in initComponents, keeping the
        // tree visible when the split pane is resized.
        jScrollPane1.setMinimumSize(new Dimension(150, 100));

        // Only mouseClicked does work; the other MouseListener methods are required by the
        // interface and left empty.
        tree.addMouseListener(new MouseListener(){
            public void mousePressed(MouseEvent evt) {
            }

            public void mouseReleased(MouseEvent evt) {
            }

            public void mouseEntered(MouseEvent evt) {
            }

            public void mouseExited(MouseEvent evt) {
            }

            public void mouseClicked(MouseEvent evt) {
                // getModifiers is compared with ==, so a click counts as right or left only when
                // that button's mask is the whole modifier set; a right-click with Shift held, for
                // example, falls through to the last branch and only hides the popup.
                if(evt.getModifiers()==InputEvent.BUTTON3_MASK){
                    // The popup acts on the tree's current selection, not on a node found from the
                    // click coordinates, so the node must already be selected.
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                    if (node == null) return;
                    SenarioNode item=(SenarioNode)node.getUserObject();
                    if(item==null) return;

                    // The root gets no popup, so it can never be deleted or moved; items are added
                    // at top level by right-clicking an existing top-level item, whose insert
                    // actions add to its parent.
                    if(item.isRoot()) return;
                    pmenu.setNode(item);
                    // The menu opens at the click point, given in the tree's own coordinates.
                    pmenu.show((JComponent)evt.getSource(), evt.getX(), evt.getY());
                }
                else if(evt.getModifiers()==InputEvent.BUTTON1_MASK){
                    // A left-click closes any open popup before switching panels.
                    pmenu.setVisible(false);
                    DefaultMutableTreeNode node = (DefaultMutableTreeNode) tree.getLastSelectedPathComponent();
                    if (node == null) return;

                    SenarioNode item=(SenarioNode)node.getUserObject();
                    // Chooses the editor by type: the root edits infoData and each content type
                    // gets its own panel around the SenarioNode. A HELP node matches no branch, so
                    // clicking it leaves the previous panel showing.
                    if(item.isRoot()){
                        mainPanel=new InfoPanel(infoData);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isText()){
                        mainPanel=new TextPanel(item);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isImage()){
                        // ImagePanel is the only panel that receives lastPath.
                        mainPanel=new ImagePanel(item,lastPath);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isVideo()){
                        mainPanel=new VideoPanel(item);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isApplet()){
                        mainPanel=new AppletPanel(item);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isUrl()){
                        mainPanel=new UrlPanel(item);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isTable()){
                        mainPanel=new TablePanel(item);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isAudio()){
                        mainPanel=new AudioPanel(item);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                    else if(item.isQuestion()){
                        // Writes a trace line to standard output each time a question node is
                        // opened.
                        System.out.println("Question");
                        mainPanel=new QuestionPanel(item);
                        jSplitPane1.setRightComponent(mainPanel);
                    }
                }
                else{
                    // Any other button or modifier combination only hides the popup.
                    pmenu.setVisible(false);
                }
            }
        });
    }

    /**
     * Starts an empty scenario: fresh info, a fresh tree and one TEXT item, then shows the info
     * editor. The single starting item matters to the Popup's Delete action, which refuses to act
     * while the root has only one child.
     */
    public void newSenario(){
        infoData=new InfoData();
        // create tree
        createTree();
        // insert text node
        root.add(new DefaultMutableTreeNode(new SenarioNode("Κείμενο", TEXT)));
        // The right pane shows the info editor for the new scenario, replacing whatever panel was
        // open.
        mainPanel=new InfoPanel(infoData);
        jSplitPane1.setRightComponent(mainPanel);
    }
    /**
     * Serializes the whole scenario into one string, then writes it in a single call. The INFO
     * block holds six info lines, a theme count and that many themes between two marker lines;
     * each content item becomes a NODE record of type, title, width, height and data between two
     * NODE markers; each HELP node becomes HELP_START, its children's records, HELP_END. For root
     * children TEXT and HELP(TEXT) the body reads NODE, 1, title, width, height, data, NODE, then
     * HELP_START, the inner text record, HELP_END.
     */
    public void saveFile(File file){
        String data="";
        data+="***INFO***\n";
        data+=infoData.title+"\n";
        data+=infoData.creator+"\n";
        data+=infoData.email+"\n";
        data+=infoData.school+"\n";
        data+=infoData.classText+"\n";
        data+=infoData.keyText+"\n";
        // The count goes first so loadFile knows how many theme lines follow; each theme must fit
        // on one line for the count to match what loadFile reads.
        data+=infoData.themes.size()+"\n";
        for(int i=0;i<infoData.themes.size();i++)
            data+=infoData.themes.get(i)+"\n";
        data+="***INFO***\n";

        // Start adding data for all the nodes from the root node
        for(int i=0;i<root.getChildCount();i++){
            DefaultMutableTreeNode node=(DefaultMutableTreeNode)root.getChildAt(i);
            SenarioNode item=(SenarioNode)node.getUserObject();
            // The if here and the if-not below are complementary, so each node is written either
            // as a help block or as a NODE record. A HELP node's own title, width, height and data
            // are not saved; loadFile gives every help a fixed title.
            if(item.isHelp()){
                data+="***HELP_START***\n";
                for(int j=0;j<node.getChildCount();j++){
                    DefaultMutableTreeNode help1=(DefaultMutableTreeNode)node.getChildAt(j);
                    SenarioNode item1=(SenarioNode)help1.getUserObject();
                    if(item1.isHelp()){
                        data+="***HELP_START***\n";
                        for(int k=0;k<help1.getChildCount();k++){
                            DefaultMutableTreeNode help2=(DefaultMutableTreeNode)help1.getChildAt(k);
                            SenarioNode item2=(SenarioNode)help2.getUserObject();
                            if(item2.isHelp()){
                                data+="***HELP_START***\n";
                                for(int m=0;m<help2.getChildCount();m++){
                                    DefaultMutableTreeNode help3=(DefaultMutableTreeNode)help2.getChildAt(m);
                                    SenarioNode item3=(SenarioNode)help3.getUserObject();
                                    if(!item3.isHelp()){
                                        data+="***NODE***\n";
                                        data+=item3.type+"\n";
                                        data+=item3.title+"\n";
                                        data+=item3.width+"\n";
                                        data+=item3.height+"\n";
                                        data+=item3.data+"\n";
                                        data+="***NODE***\n";
                                    }
                                }
                                data+="***HELP_END***\n";
                            }
                            if(!item2.isHelp()){
                                data+="***NODE***\n";
                                data+=item2.type+"\n";
                                data+=item2.title+"\n";
                                data+=item2.width+"\n";
                                data+=item2.height+"\n";
                                data+=item2.data+"\n";
                                data+="***NODE***\n";
                            }
                        }
                        data+="***HELP_END***\n";
                    }
                    if(!item1.isHelp()){
                        data+="***NODE***\n";
                        data+=item1.type+"\n";
                        data+=item1.title+"\n";
                        data+=item1.width+"\n";
                        data+=item1.height+"\n";
                        data+=item1.data+"\n";
                        data+="***NODE***\n";
                    }
                }
                data+="***HELP_END***\n";
            }
            if(!item.isHelp()){
                data+="***NODE***\n";
                data+=item.type+"\n";
                data+=item.title+"\n";
                data+=item.width+"\n";
                data+=item.height+"\n";
                // data may span several lines, since loadFile gathers data lines up to the next
                // NODE marker; a data line holding exactly the marker text would therefore end the
                // record there.
                data+=item.data+"\n";
                data+="***NODE***\n";
            }
        }
        try{
            // FileWriter without a charset uses the platform default, the same one FileReader uses
            // in loadFile, so a file reads back as written on the same setup; htmlExport names its
            // charset instead.
            FileWriter out=new FileWriter(file);
            out.write(data);
            out.close();
        }catch(IOException e){
            // A write failure is reported in a dialog and not rethrown, so saveSActionPerformed
            // goes on to update lastPath either way.
            JOptionPane.showMessageDialog(this,"Σφάλμα κατά την εγγραφή του αρχείου:\n" + file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);
        }
    }
    public void loadFile(File file){
        try{
            // The file is opened first, so one that cannot be opened leaves the current scenario.
            BufferedReader in=new BufferedReader(new FileReader(file));
            // newSenario resets infoData and the tree; removeAllChildren then drops its starter
            // TEXT item, so the file alone decides which items exist.
            newSenario();
            root.removeAllChildren();
            // curRoot is where the next item or help goes: HELP_START descends into a new help
            // node and HELP_END climbs back to its parent, mirroring the nesting saveFile wrote.
            DefaultMutableTreeNode curRoot=root;
            String line="";
            // Lines that match no marker are ignored, so blank or stray lines between records have
            // no effect.
            while((line=in.readLine())!=null){
                // read info first
                if(line.equals("***INFO***")){
                    infoData.title=in.readLine();
                    infoData.creator=in.readLine();
                    infoData.email=in.readLine();
                    infoData.school=in.readLine();
                    infoData.classText=in.readLine();
                    infoData.keyText=in.readLine();
                    // trim allows spaces around the theme count; the themes are appended to the
                    // list of the fresh InfoData that newSenario made.
                    int num=Integer.parseInt(in.readLine().trim());
                    for(int i=0;i<num;i++)
                        infoData.themes.add(in.readLine());
                    // If the closing INFO marker is missing, the error goes to standard error and
                    // loading stops, leaving the info read so far and no items.
                    if(!in.readLine().equals("***INFO***")){
                        System.err.println("ERROR WHILE PARSING FILE: "+file.getName());
                        in.close();
                        return;
                    }
                    // The panel newSenario showed was built before the info was read.
                    mainPanel=new InfoPanel(infoData);
                    jSplitPane1.setRightComponent(mainPanel);
                }
                if(line.equals("***HELP_START***")){
                    // Help titles are not stored in the file, so every loaded help gets the same
                    // fixed title.
                    DefaultMutableTreeNode help=new DefaultMutableTreeNode(new SenarioNode("Βοήθεια",HELP));
                    curRoot.add(help);
                    curRoot=help;
                }
                if(line.equals("***HELP_END***")){
                    // HELP_END must pair with an earlier HELP_START, as in the files saveFile
                    // writes, so that climbing to the parent stays inside the tree.
                    curRoot=(DefaultMutableTreeNode)curRoot.getParent();
                }
                if(line.equals("***NODE***")){
                    // The -1 is never kept: a type line that is not a number ends loading below,
                    // reporting to standard error and keeping the items added so far.
                    int type=-1;
                    try{
                        type=Integer.parseInt(in.readLine());
                    }catch(NumberFormatException e){
                        System.err.println("ERROR WHILE PARSING FILE: "+file.getName());
                        in.close();
                        return;
                    }
                    // Title, width and height take one line each, in the order saveFile writes
                    // them.
                    SenarioNode item=new SenarioNode(in.readLine(),type);
                    item.width=in.readLine();
                    item.height=in.readLine();
                    String nodeLine="";
                    // read data until the closing node marker
                    while((nodeLine=in.readLine())!=null&&!nodeLine.equals("***NODE***")){
                        item.data+=nodeLine+"\n";
                    }
                    // saveFile ends the data with a newline of its own; dropping it reads the
                    // data back as it was saved.
                    if(item.data.endsWith("\n")) item.data=item.data.substring(0,item.data.length()-1);
                    // The item goes under curRoot, so inside a help block it becomes a child of
                    // that help.
                    curRoot.add(new DefaultMutableTreeNode(item));
                    // DefaultMutableTreeNode.add does not notify the model, so reload is what
                    // makes the displayed tree show each new item.
                    treeModel.reload();
                }
            }
            in.close();
        }catch(IOException e){
            // A read failure after newSenario lands here too and keeps whatever was loaded before
            // it.
            JOptionPane.showMessageDialog(this,"Σφάλμα κατά το άνοιγμα του αρχείου:\n" + file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Writes the scenario as one HTML page into file and, before it, one page per top-level HELP
     * node through htmlHelp. Only the root's direct children are rendered on the main page; items
     * inside help nodes appear only on help pages.
     */
    public void htmlExport(File file){
        // Local count of help pages written, hiding the field of the same name; after the loop it
        // is the highest page number, and the footer only tests it for being above zero.
        int helpCount=0;
        // The chosen size plus one: the combo offers 1 to 3, so the page uses FONT SIZE 2 to 4;
        // with the default selection 3 it is 4.
        String fontSize=String.valueOf( Integer.parseInt( font_size.getSelectedItem().toString())+1);
        // infoData.title goes into the TITLE element as it is; the declared iso8859-7 charset is
        // the one the writer below uses.
        String data = "<HTML>\n<HEAD><TITLE>" + infoData.title + "</TITLE><META http-equiv=Content-Type content=\"text/html; charset=iso8859-7\"></HEAD>\n"
                + "<BODY bgColor=#cac1f4><CENTER><DIV align=center>\n";

        data += "<TABLE width=90% cellPadding=2 border=1>\n";
        // The heading row is left out when the title is blank.
        if(infoData.title.trim().length()>0)
            data+="<TR><TD vAlign=center align=middle colSpan=4><H2>" + infoData.title + "</H2></TD></TR>\n";

        // The showInfo check box at the bottom of the window decides whether creator, school and
        // class appear; the creator line needs both a creator and an email, and each other line is
        // left out when blank.
        if(showInfo.isSelected()){
            data+="<TR><TD vAlign=left colSpan=4><FONT color=#0000ff SIZE="+fontSize+">\n";
            if(infoData.creator.trim().length()>0 && infoData.email.trim().length()>0)
                data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">Δημιουργός: " + infoData.creator +" ("+"<A HREF=\"mailto:"+infoData.email+"\">" +infoData.email+ "</A>)</P>";
            if(infoData.school.trim().length()>0)
                data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">Σχολείο: " +infoData.school+"</P>";
            if(infoData.classText.trim().length()>0)
                data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">Τάξη: " +infoData.classText+"</P>";
            data+="</FONT></TD></TR>";
        }

        // All items share one table cell spanning four columns; the footer row below fills the
        // four columns with three cells, the last spanning two.
        data += "<TR><TD colSpan=4>";
        for(int i=0;i<root.getChildCount();i++){
            DefaultMutableTreeNode node=(DefaultMutableTreeNode)root.getChildAt(i);
            SenarioNode item=(SenarioNode)node.getUserObject();

            // Add TEXT
            if(item.type==TEXT){
                if(item.title.trim().length()>0){
                    data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 150%\"><FONT SIZE="+fontSize+"><B>" + item.title
                            + "</FONT></B></P>";
                }

                // The text is placed inside the paragraph as it is, including any newlines it
                // holds.
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 150%\"><FONT SIZE="+fontSize+">" + item.data
                        + "</FONT></P>";
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 150%\">&nbsp;</P>";
            }
            // Add IMAGE
            if(item.type==IMAGE){
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center><IMG src=\""
                        + item.data + "\" border=0";
                // WIDTH and HEIGHT are written only when set, so a blank size leaves the image at
                // its natural size in that direction.
                if(item.width.trim().length()>0)
                    data+=" WIDTH="+item.width;
                if(item.height.trim().length()>0)
                    data+=" HEIGHT="+item.height;
                data += "></P>";
                if(item.title.trim().length()>0){
                    data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center><B><FONT SIZE="+fontSize+">" + item.title
                            + "</FONT></B></P>";
                }
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">&nbsp;</P>";

            }
            // Add VIDEO
            if(item.type==VIDEO){
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center>";

                // Unlike images, video always writes width and height, even when they are blank.
                data+="<EMBED SRC=\""+item.data+"\" width="+item.width+" height="+
                        item.height+
                        " loop=\"false\" controller=\"true\" autoplay=\"false\"></EMBED>";

                data += "</P>";
                if(item.title.trim().length()>0)
                    data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center><B><FONT SIZE="+fontSize+">" +
                            item.title + "</FONT></B></P>";

                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">&nbsp;</P>";

            }

            // Add AUDIO
            if(item.type==AUDIO){
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center>";

                // Audio uses a fixed 300 by 40 player, whatever the item's width and height.
                data+="<EMBED SRC=\""+item.data+"\" width=300 height=40 volume=100 hidden=false loop=false controller=true autoplay=false></EMBED>";

                data += "</P>";
                if(item.title.trim().length()>0)
                    data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center><B><FONT SIZE="+fontSize+">" +
                            item.title + "</FONT></B></P>";

                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">&nbsp;</P>";
                

            }
            // Add APPLET
            if(item.type==APPLET){
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center>";
                // An applet item's data is inserted as it is, so whatever markup it holds becomes
                // part of the page.
                data+=item.data;
                data += "</P>";
                if(item.title.trim().length()>0)
                    data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center><B><FONT SIZE="+fontSize+">" +
                            item.title + "</FONT></B></P>";

                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">&nbsp;</P>";
            }
            // Add QUESTION
            if(item.type==QUESTION){
                data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center>";
                // Questions run the MultipleChoice applet from a programs folder two levels above
                // the page; width and height come from the item.
                data+="<APPLET code=\"MultipleChoice.class\" codebase=\"../../programs\" archive=\"MultipleChoice.jar\" width="+item.width+" height="+item.height+">\n";

                // Needs eight non-empty lines of data: five choices, the right and wrong messages,
                // and the correct answer. StringTokenizer skips empty lines, so an empty choice
                // shifts every later value up by one, and fewer than eight lines make nextToken
                // throw NoSuchElementException.
                StringTokenizer stoken=new StringTokenizer(item.data,"\n");
                data+="<param name=\"choice1\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice2\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice3\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice4\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice5\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"rightMsg\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"wrongMsg\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"correct\" value=\""+stoken.nextToken()+"\">\n";

                data+="</APPLET>";
                data+="</P><BR>";

                if(item.title.trim().length()>0)
                    data+="<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\" align=center><B><FONT SIZE="+fontSize+">" +
                            item.title + "</FONT></B></P>";

                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\">&nbsp;</P>";
            }
            // Add URL
            if(item.type==URL){
                data += "<P style=\"MARGIN: 0px; WORD-SPACING: 0px; LINE-HEIGHT: 100%\"><FONT SIZE="+fontSize+">";
                // The link text is the title when one is set, otherwise the address itself.
                if(item.title.trim().length()>0)
                    data += "<A HREF=\""+item.data+"\">"+item.title+"</A>";
                else
                    data += "<A HREF=\""+item.data+"\">"+item.data+"</A>";

                data += "</FONT></P>";
            }
            // Add TABLE
            if(item.type==TABLE){
                // Table titles are centred bold text without the page font size used elsewhere.
                if(item.title.trim().length()>0)
                    data += "<CENTER><B>" + item.title + "</B></CENTER><BR>";
                data+="<CENTER><TABLE BORDER=1>";

                StringTokenizer stoken=new StringTokenizer(item.data,"\n");
                for(int j=0;j<Integer.parseInt(item.height);j++){
                    data+="<TR>";
                    for(int k=0;k<Integer.parseInt(item.width);k++){
                        String cell=stoken.nextToken();
                        if(cell.trim().length()==0) cell="<input type=text size=10></input>";
                        if(cell.trim().equals("OFF")) cell="";
                        data+="<TD ALIGN=CENTER><FONT SIZE="+fontSize+">"+cell+"</FONT></TD>";
                    }
                    data+="</TR>";
                }
                data+="</TABLE></CENTER><BR>";
            }
            // Add HELP
            if(item.type==HELP){
                // The count rises before the call, so the first top-level help becomes page 1. The
                // file name needs a dot; htmlSaveActionPerformed adds .html when missing, so
                // lesson.html gives help pages lesson_Help_1.html and up in the same directory.
                helpCount++;
                // first save help
                String helpFile=file.getName().substring(0,file.getName().lastIndexOf("."));
                // Each top-level HELP node is written to its own help page before the main page,
                // numbered after the help pages already written.
                helpCount=htmlHelp(node,file.getParentFile(),helpFile,helpCount);
            }
        }

        data +="<TR><TD vAlign=center align=middle bgColor=#cc99ff><FONT color=#800000 SIZE="+fontSize+">Το λογισμικό</FONT> </TD>"
                + "<TD vAlign=center align=middle bgColor=#cc99ff><P align=center><FONT color=#800000 SIZE="+fontSize+">Οδηγίες χρήσης για το λογισμικό</FONT></P></TD>"
                + "<TD vAlign=center align=middle width=155 bgColor=#cc99ff colspan=2>";
        // The footer link names page 1, the first top-level help page, and appears only when at
        // least one help page was written.
        if(helpCount>0)
            data += "<A HREF=\""+file.getName().substring(0,file.getName().lastIndexOf("."))+"_Help_1.html"+"\" target=_blank>"
                    + "<FONT color=#800000 SIZE="+fontSize+">Για βοήθεια κάνε κλικ εδώ</FONT></A>";

        data +="</TD></TR>";
        
        data += "</DIV></TABLE></BODY></HTML>";

        // Help pages are already on disk when this write runs, so a failure here leaves them
        // without a main page.
        try{
            // Written in the charset that the page declares.
            FileWriter out=new FileWriter(file,Charset.forName("ISO-8859-7"));
            out.write(data);
            out.close();
        }catch(IOException e){
            JOptionPane.showMessageDialog(this,"Σφάλμα κατά την εγγραφή του αρχείου:\n" + file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Writes one help page for curnode's children into directory file, named
     * filename_Help_helpCount.html. A nested HELP child is written first as its own page with the
     * next free number. The link added at the end points to the last nested page written directly
     * under this one, so with two nested helps under page 1 the link names page 3. Returns the
     * highest page number written, so the caller numbers the next help page after it.
     */
    public int htmlHelp(DefaultMutableTreeNode curnode,File file,String filename,int helpCount){
        // Each page is named from the base name and its own number, inside the directory passed as
        // file.
        File hfile=new File(file,filename+"_Help_"+helpCount+".html");
        boolean helpFound=false;
        // lastPage starts at this page's number and rises as nested help pages are written, so
        // with no nested help the method returns helpCount unchanged.
        int lastPage=helpCount;
        // Help pages declare no charset and are written in the platform default, unlike the main
        // page.
        String data="<HTML><HEAD><TITLE>"+infoData.title+"</TITLE></HEAD><BODY><CENTER>";
        data+="<TABLE WIDTH=\"90%\">";

        // Add help
        for(int i=0;i<curnode.getChildCount();i++){
            DefaultMutableTreeNode node=(DefaultMutableTreeNode)curnode.getChildAt(i);
            SenarioNode item=(SenarioNode)node.getUserObject();
            // Items render in child order with simpler markup than the main page and no font size;
            // a QUESTION child matches no branch and is left out of help pages.
            if(item.type==TEXT){
                data+="<CENTER><TABLE>";
                if(item.title.trim().length()>0)
                    data+="<TR><TD ALIGN=CENTER><B>"+item.title+"</B></TD></TR>";
                data+="<TR><TD ALIGN=JUSTIFY>"+item.data+"</TD></TR>";
                data+="</TABLE></CENTER><BR>";
            }
            if(item.type==IMAGE){
                data+="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                data+="<IMG SRC=\""+item.data+"\"";
                if(item.width.trim().length()>0) data+=" WIDTH="+item.width;
                if(item.height.trim().length()>0) data+=" HEIGHT="+item.height;
                data+="></CENTER><BR>";
            }
            if(item.type==VIDEO){
                data +="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                    // The EMBED is added whether or not a title is set; only the title line
                    // depends on the if above.
                    data +="<EMBED SRC=\""+item.data+"\" width="+item.width+" height="+
                        item.height+" loop=\"false\" controller=\"true\" autoplay=\"false\"></EMBED>";
                data +="</CENTER><BR>";
            }
            if(item.type==AUDIO){
                data +="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                data +="<EMBED SRC=\""+item.data+"\" width=300 height=40 volume=100 hidden=false loop=false controller=true autoplay=false></EMBED>";
                data +="</CENTER><BR>";
            }
            if(item.type==APPLET){
                data+="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                data+=item.data;
                data+="</CENTER><BR>";
            }
            if(item.type==URL){
                if(item.title.trim().length()>0)
                    data += "<CENTER><A HREF=\"" + item.data + "\">" + item.title + "</A></CENTER><BR>";
                else
                    data += "<CENTER><A HREF=\"" + item.data + "\">" + item.data + "</A></CENTER><BR>";
            }
            if(item.type==TABLE){
                if(item.title.trim().length()>0)
                    data += "<CENTER><B>" + item.title + "</B></CENTER><BR>";
                data+="<CENTER><TABLE BORDER=1>";

                // Same table layout and the same rules for blank and OFF cells as on the main
                // page.
                StringTokenizer stoken=new StringTokenizer(item.data,"\n");
                for(int j=0;j<Integer.parseInt(item.height);j++){
                    data+="<TR>";
                    for(int k=0;k<Integer.parseInt(item.width);k++){
                        String cell=stoken.nextToken();
                        if(cell.trim().length()==0) cell="<input type=text size=10></input>";
                        if(cell.trim().equals("OFF")) cell="";
                        data+="<TD ALIGN=CENTER>"+cell+"</TD>";
                    }
                    data+="</TR>";
                }
                data+="</TABLE></CENTER><BR>";
            }
            // The recursive call gets the next free number, so page numbers follow a depth-first
            // order of HELP nodes.
            if(item.type==HELP){
                // Numbering example: a top-level help A holds help B, which holds help C.
                // htmlExport passes 1 for A, A's loop passes 2 for B, and B's passes 3 for C; C
                // returns 3, B writes page 2 linking to page 3 and returns 3, and A writes page 1
                // linking to page 2 and returns 3.
                helpFound=true;
                helpCount=lastPage+1;
                // first save help
                lastPage=htmlHelp(node,file,filename,helpCount);
            }
        }

        // The link uses helpCount as last set in the loop, which is the number of the last nested
        // page written directly under this one.
        if(helpFound)
            data+="<CENTER><A HREF=\""+filename+"_Help_"+helpCount+".html"+"\" target=BLANK>Πατήστε εδώ για βοήθεια</A></CENTER><BR>";

        data+="</TABLE>";
        data+="</BODY></HTML>";

        try{
            // This page is written only after its nested pages, so the deepest help files are
            // created first.
            FileWriter out=new FileWriter(hfile);
            out.write(data);
            out.close();
        }catch(IOException e){
            JOptionPane.showMessageDialog(this,"Σφάλμα κατά την εγγραφή του αρχείου:\n" + file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);
        }
        // The caller continues numbering after this value.
        return lastPage;
    }

    /**
     * Writes a body fragment, with no HTML or BODY element, into the chosen directory under
     * filename, plus help pages through uploadHelp. Media paths get a PHP echo of $ACTIVITY_DIR
     * and program paths one of $CLASS_DIR, so the links resolve only where PHP processes the file
     * and defines those variables.
     */
    public void uploadExport(File file,String filename){
        int helpCount=0;
        // A fixed size used only for table cells; the other items rely on CSS classes such as
        // textbody and imagetitle.
        String fontSize="4";
        String data = "<CENTER><DIV align=center>\n";
        data += "<TABLE width=90% cellPadding=2 border=0>\n";
        
        data += "<TR><TD colSpan=4>";
        String appletData="";
        // These two flags decide the bottom bar's links after the loop.
        boolean hasQuestion=false;
        boolean hasApplet=false;
        for(int i=0;i<root.getChildCount();i++){
            DefaultMutableTreeNode node=(DefaultMutableTreeNode)root.getChildAt(i);
            SenarioNode item=(SenarioNode)node.getUserObject();

            // Add TEXT
            if(item.type==TEXT){
                if(item.title.trim().length()>0){
                    data += "<P class=\"texttitle\">" + item.title
                            + "</P>";
                }

                data += "<P class=\"textbody\">" + item.data
                        + "</P>";
                data += "<P class=\"textbody\">&nbsp;</P>";
            }
            // Add IMAGE
            if(item.type==IMAGE){
                // The item's path follows the $ACTIVITY_DIR prefix and a slash, so it is taken
                // relative to that directory.
                data += "<P class=\"textbody\" align=center><IMG src=\"<?php echo $ACTIVITY_DIR; ?>/"
                        + item.data + "\" border=0";
                
                if(item.width.trim().length()>0) data+=" WIDTH="+item.width;
                if(item.height.trim().length()>0) data+=" HEIGHT="+item.height;
                data += "></P>";
                if(item.title.trim().length()>0){
                    data += "<P class=\"imagetitle\" align=center>" + item.title
                            + "</P>";
                }
                data += "<P class=\"textbody\">&nbsp;</P>";

            }
            // Add VIDEO
            if(item.type==VIDEO){
                data += "<P class=\"textbody\" align=center>";

                data+="<EMBED SRC=\"<?php echo $ACTIVITY_DIR; ?>/"+item.data+"\" width="+item.width+" height="+
                        item.height+
                        " loop=\"false\" controller=\"true\" autoplay=\"false\"></EMBED>";

                data += "</P>";
                if(item.title.trim().length()>0)
                    data+="<P class=\"imagetitle\" align=center>" +
                            item.title + "</P>";

                data += "<P class=\"textbody\">&nbsp;</P>";
                
            }

            // Add AUDIO
            if(item.type==AUDIO){
                data += "<P class=\"textbody\" align=center>";

                // Audio keeps the fixed 300 by 40 player, with the $ACTIVITY_DIR prefix on its
                // source.
                data+="<EMBED SRC=\"<?php echo $ACTIVITY_DIR; ?>/"+item.data+"\" width=300 height=40 volume=100 hidden=false loop=false controller=true autoplay=false></EMBED>";

                data += "</P>";
                if(item.title.trim().length()>0)
                    data+="<P class=\"imagetitle\" align=center>" +
                            item.title + "</P>";

                data += "<P class=\"textbody\">&nbsp;</P>";
                

            }
            // Add QUESTION
            if(item.type==QUESTION){
                hasQuestion=true;
                
                data+="<P class=\"textbody\" align=center>";
                // Same eight-line data rule as in htmlExport; only the codebase differs, pointing
                // to the programs folder under $CLASS_DIR.
                data+="<APPLET code=\"MultipleChoice.class\" codebase=\"<?php echo $CLASS_DIR; ?>/programs\" archive=\"MultipleChoice.jar\" width="+item.width+" height="+item.height+">\n";

                StringTokenizer stoken=new StringTokenizer(item.data,"\n");
                data+="<param name=\"choice1\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice2\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice3\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice4\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"choice5\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"rightMsg\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"wrongMsg\" value=\""+stoken.nextToken()+"\">\n";
                data+="<param name=\"correct\" value=\""+stoken.nextToken()+"\">\n";

                data+="</APPLET>";
                data+="</P><BR>";

                if(item.title.trim().length()>0)
                    data+="<P class=\"imagetitle\" align=center>" +
                            item.title + "</P>";
                data += "<P class=\"textbody\">&nbsp;</P>";

            }
            // Add APPLET
            if(item.type==APPLET){
                data += "<P class=\"textbody\" align=center>";
                hasApplet=true;
                // appletData keeps the last applet item's data, which later picks the manual page
                // names for the bottom bar.
                appletData=item.data;
                int pos=-1;
                String matchStr="codebase=\"../../programs\"";
                // Only the first occurrence of the relative codebase is rewritten to the
                // $CLASS_DIR form; any other codebase value passes through unchanged.
                if((pos=appletData.indexOf(matchStr))>=0){
                    appletData=appletData.substring(0, pos)
                            +"codebase=\"<?php echo $CLASS_DIR; ?>/programs\""+appletData.substring(pos+matchStr.length());
                }
                data+=appletData;
                data += "</P>";
                if(item.title.trim().length()>0)
                    data+="<P class=\"imagetitle\">" +
                            item.title + "</P>";

                
            }
            // Add URL
            if(item.type==URL){
                data += "<P class=\"url\">";
                if(item.title.trim().length()>0)
                    data += "<A HREF=\""+item.data+"\">"+item.title+"</A>";
                else
                    data += "<A HREF=\""+item.data+"\">"+item.data+"</A>";

                data += "</P>";
            }
            // Add TABLE
            if(item.type==TABLE){
                if(item.title.trim().length()>0)
                    data += "<CENTER><B>" + item.title + "</B></CENTER><BR>";
                data+="<CENTER><TABLE BORDER=1>";

                StringTokenizer stoken=new StringTokenizer(item.data,"\n");
                for(int j=0;j<Integer.parseInt(item.height);j++){
                    data+="<TR>";
                    for(int k=0;k<Integer.parseInt(item.width);k++){
                        String cell=stoken.nextToken();
                        // In the fragment an empty cell's input box is narrower, size 4 instead of
                        // 10.
                        if(cell.trim().length()==0) cell="<input type=text size=4></input>";
                        if(cell.trim().equals("OFF")) cell="";
                        data+="<TD ALIGN=CENTER><FONT SIZE="+fontSize+">"+cell+"</FONT></TD>";
                    }
                    data+="</TR>";
                }
                data+="</TABLE></CENTER><BR>";
            }
            // Add HELP
            if(item.type==HELP){
                // Counted before the call so the first top-level help is page 1; with filename
                // scenario.dat the pages become scenario_Help_1.html and up.
                helpCount++;
                // first save help
                String helpFile=filename.substring(0,filename.lastIndexOf("."));
                // Help pages are written by uploadHelp into the chosen directory, beside filename,
                // with the $ACTIVITY_DIR media paths.
                helpCount=uploadHelp(node,file,helpFile,helpCount);
            }
            
        }

        // appletHelp stays empty only when there is a question and no applet.
        String appletHelp="";
        // Bottom bar cases: with an applet, the two cells link to that applet's page and help page
        // named by getAppletManual; with only a question, the software cell links to a fixed page
        // and the help cell is dropped; with neither, both cells hold plain text. For an applet
        // using euro.jar the links are programs/Euro.html and programs/Euro_Help.html.
        if(hasApplet){
            appletHelp="<A HREF=\"<?php echo $CLASS_DIR; ?>/programs/"+
                    this.getAppletManual(appletData)+"_Help.html"+"\""+
                    " target=_blank>";
            appletHelp+="Οδηγίες χρήσης για το λογισμικό";
            appletHelp+="</A>";
        }
        else if(!hasQuestion)
            appletHelp="Οδηγίες χρήσης για το λογισμικό";

        String standAlone="";
        if(hasApplet){
            standAlone="<A HREF=\"<?php echo $CLASS_DIR; ?>/programs/"+
                    this.getAppletManual(appletData)+".html"+"\""+
                    " target=_blank>";
            standAlone+="Το λογισμικό";
            standAlone+="</A>";
        }
        else if(hasQuestion){
            standAlone="<A HREF=\"<?php echo $CLASS_DIR; ?>/dimiourgw.html\""
                    + " target=_PROGRAM>Το λογισμικό</A>";
        }
        else
            standAlone="Το λογισμικό";

        // With no help cell, the software cell spans two columns, so the row keeps three columns
        // with the help-page cell.
        if(appletHelp.equals("")){
            data +="<TR><TD vAlign=center align=middle bgColor=#81E254 colspan=2 nowrap><P align=center class=\"bottombarlinks\">"+standAlone+"</P></TD>";
            data +="<TD vAlign=center align=middle bgColor=#81E254>";
        }
        else{
            data +="<TR><TD vAlign=center align=middle bgColor=#81E254><P align=center class=\"bottombarlinks\">"+standAlone+"</P></TD>"
                + "<TD vAlign=center align=middle bgColor=#81E254><P align=center class=\"bottombarlinks\">"
                    +appletHelp+"</P></TD>";
            data +="<TD vAlign=center align=middle bgColor=#81E254>";
        }

        // Links to the first help page only when some top-level help was written.
        if(helpCount>0)
            data += "<P class=\"bottombarlinks\"><A HREF=\""+filename.substring(0,filename.lastIndexOf("."))+"_Help_1.html"+"\" target=_blank>Για βοήθεια κάνε κλικ εδώ</A></P>";

        data +="</TD></TR>";
        

        data += "</DIV></TABLE>";

        try{
            // The fragment is written inside the chosen directory, in the platform default
            // charset.
            FileWriter out=new FileWriter(new File(file.getAbsolutePath(),filename));
            out.write(data);
            out.close();
        }catch(IOException e){
            JOptionPane.showMessageDialog(this,"Σφάλμα κατά την εγγραφή του αρχείου:\n" + file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * Mirrors htmlHelp but with $ACTIVITY_DIR image and media paths. Nested help pages are still
     * written by htmlHelp. Returns the highest page number written.
     */
    public int uploadHelp(DefaultMutableTreeNode curnode,File file,String filename,int helpCount){
        // Same naming and numbering as htmlHelp, with the pages going into the chosen directory.
        File hfile=new File(file,filename+"_Help_"+helpCount+".html");
        boolean helpFound=false;
        int lastPage=helpCount;
        String data="<HTML><HEAD><TITLE>"+infoData.title+"</TITLE></HEAD><BODY><CENTER>";
        data+="<TABLE WIDTH=\"90%\">";

        // Add help
        for(int i=0;i<curnode.getChildCount();i++){
            DefaultMutableTreeNode node=(DefaultMutableTreeNode)curnode.getChildAt(i);
            SenarioNode item=(SenarioNode)node.getUserObject();
            // Items render as in htmlHelp, except that image, video and audio sources gain the
            // $ACTIVITY_DIR prefix; a QUESTION child is left out.
            if(item.type==TEXT){
                data+="<CENTER><TABLE>";
                if(item.title.trim().length()>0)
                    data+="<TR><TD ALIGN=CENTER><B>"+item.title+"</B></TD></TR>";
                data+="<TR><TD ALIGN=JUSTIFY>"+item.data+"</TD></TR>";
                data+="</TABLE></CENTER><BR>";
            }
            if(item.type==IMAGE){
                data+="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                data+="<IMG SRC=\"<?php echo $ACTIVITY_DIR; ?>/"+
                        item.data+"\"";
                if(item.width.trim().length()>0) data+=" WIDTH="+item.width;
                if(item.height.trim().length()>0) data+=" HEIGHT="+item.height;
                data+="></CENTER><BR>";
            }
            if(item.type==VIDEO){
                data +="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                    // As in htmlHelp, the EMBED is added whether or not a title is set.
                    data +="<EMBED SRC=\"<?php echo $ACTIVITY_DIR; ?>/"+item.data+"\" width="+item.width+" height="+
                        item.height+" loop=\"false\" controller=\"true\" autoplay=\"false\"></EMBED>";
                data +="</CENTER><BR>";
            }
            if(item.type==AUDIO){
                data +="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                data +="<EMBED SRC=\"<?php echo $ACTIVITY_DIR; ?>/"+item.data+"\" width=300 height=40 volume=100 hidden=false loop=false controller=true autoplay=false></EMBED>";
                data +="</CENTER><BR>";
            }
            if(item.type==APPLET){
                data+="<CENTER>";
                if(item.title.trim().length()>0)
                    data+="<B>"+item.title+"</B><BR>";
                // Applet markup is copied as it is, without the codebase rewrite uploadExport
                // applies in the main fragment.
                data+=item.data;
                data+="</CENTER><BR>";
            }
            if(item.type==URL){
                if(item.title.trim().length()>0)
                    data += "<CENTER><A HREF=\"" + item.data + "\">" + item.title + "</A></CENTER><BR>";
                else
                    data += "<CENTER><A HREF=\"" + item.data + "\">" + item.data + "</A></CENTER><BR>";
            }
            if(item.type==TABLE){
                if(item.title.trim().length()>0)
                    data += "<CENTER><B>" + item.title + "</B></CENTER><BR>";
                data+="<CENTER><TABLE BORDER=1>";

                StringTokenizer stoken=new StringTokenizer(item.data,"\n");
                for(int j=0;j<Integer.parseInt(item.height);j++){
                    data+="<TR>";
                    for(int k=0;k<Integer.parseInt(item.width);k++){
                        String cell=stoken.nextToken();
                        if(cell.trim().length()==0) cell="<input type=text size=10></input>";
                        if(cell.trim().equals("OFF")) cell="";
                        data+="<TD ALIGN=CENTER>"+cell+"</TD>";
                    }
                    data+="</TR>";
                }
                data+="</TABLE></CENTER><BR>";
            }
            // Nested numbering works as in htmlHelp: each nested page is one past the highest
            // number written so far.
            if(item.type==HELP){
                helpFound=true;
                helpCount=lastPage+1;
                // first save help
                lastPage=htmlHelp(node,file,filename,helpCount);
            }
        }

        // Links to the last nested page written directly under this one.
        if(helpFound)
            data+="<CENTER><A HREF=\""+filename+"_Help_"+helpCount+".html"+"\" target=BLANK>Πατήστε εδώ για βοήθεα</A></CENTER><BR>";

        data+="</TABLE>";
        data+="</BODY></HTML>";

        try{
            FileWriter out=new FileWriter(hfile);
            out.write(data);
            out.close();
        }catch(IOException e){
            JOptionPane.showMessageDialog(this,"Σφάλμα κατά την εγγραφή του αρχείου:\n" + file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);
        }
        return lastPage;
    }
    /**
     * Maps an applet's markup to the base name of its manual pages by finding a known jar file
     * name in it; the first match in this order wins, and an empty string comes back when none
     * matches. Several names differ from their jar: euro.jar gives Euro, MultiplicationApplet.jar
     * gives MultiplicationApplet_A and sstatistics.jar gives Statistics.
     */
    public String getAppletManual(String data){
        if(data.indexOf("sJLogo.jar")>=0)
            return "sLogo";
        else if(data.indexOf("SGridDrawApplet.jar")>=0)
            return "SGridDrawApplet";
        else if(data.indexOf("kermatodektis.jar")>=0)
            return "kermatodektis";
        else if(data.indexOf("kermatodektisInt.jar")>=0)
            return "kermatodektisInt";
        else if(data.indexOf("kermatodektisLarge.jar")>=0)
            return "kermatodektisLarge";
        else if(data.indexOf("PoiosEinaiMegalyteros.jar")>=0)
            return "PoiosEinaiMegalyteros";
        else if(data.indexOf("PoiosEinaiMegInt.jar")>=0)
            return "PoiosEinaiMegInt";
        else if(data.indexOf("PoiosEinaiMegalyterosLarge.jar")>=0)
            return "PoiosEinaiMegalyterosLarge";
        else if(data.indexOf("Arithmogrammh.jar")>=0)
            return "Arithmogrammh";
        else if(data.indexOf("ArithmogrammhLarge.jar")>=0)
            return "ArithmogrammhLarge";
        else if(data.indexOf("StereoExplorer.jar")>=0)
            return "StereoExplorer";
        else if(data.indexOf("StoreApplet.jar")>=0)
            return "StoreApplet";
        else if(data.indexOf("klasmata2.jar")>=0)
            return "klasmata2";
        else if(data.indexOf("klasmata.jar")>=0)
            return "klasmata";
        else if(data.indexOf("klasmataCake.jar")>=0)
            return "klasmataCake";
        else if(data.indexOf("klasmataPizza2.jar")>=0)
            return "klasmataPizza2";
        else if(data.indexOf("mkd.jar")>=0)
            return "mkd";
        else if(data.indexOf("euro.jar")>=0)
            return "Euro";
        else if(data.indexOf("BrokenCalculator.jar")>=0)
            return "BrokenCalculator";
        else if(data.indexOf("MultiplicationApplet.jar")>=0)
            return "MultiplicationApplet_A";
        else if(data.indexOf("MultiplicationApplet2.jar")>=0)
            return "MultiplicationApplet_B";
        else if(data.indexOf("DivisionApplet.jar")>=0)
            return "DivisionApplet_A";
        else if(data.indexOf("DivisionApplet2.jar")>=0)
            return "DivisionApplet_B";
        else if(data.indexOf("WeightScales.jar")>=0)
            return "WeightScales";
        else if(data.indexOf("EquationScales.jar")>=0)
            return "EquationScales";
        else if(data.indexOf("Necklace.jar")>=0)
            return "Necklace";
        else if(data.indexOf("ElectronicCalculator.jar")>=0)
            return "ElectronicCalculator";
        else if(data.indexOf("EquationApplet.jar")>=0)
            return "EquationApplet";
        else if(data.indexOf("TimeMeasure.jar")>=0)
            return "TimeMeasure";
         else if(data.indexOf("sstatistics.jar")>=0)
            return "Statistics";
        else
            return "";
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {

        // Creates every widget first, then lays them out: the split pane with the tree's scroll
        // pane on the left goes in the centre, the button bar at the top and the options bar at
        // the bottom.
        jSplitPane1 = new javax.swing.JSplitPane();
        jPanel2 = new javax.swing.JPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        jPanel1 = new javax.swing.JPanel();
        newS = new javax.swing.JButton();
        openS = new javax.swing.JButton();
        saveS = new javax.swing.JButton();
        htmlSave = new javax.swing.JButton();
        webSave = new javax.swing.JButton();
        jPanel3 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        font_size = new javax.swing.JComboBox();
        showInfo = new javax.swing.JCheckBox();
        jLabel2=new javax.swing.JLabel();
        // A divider at 150 pixels matches the tree's minimum width set in createTree.
        jSplitPane1.setDividerLocation(150);
        jPanel2.setLayout(new java.awt.BorderLayout());

        jScrollPane1.setPreferredSize(new java.awt.Dimension(600, 1200));
        jPanel2.add(jScrollPane1, java.awt.BorderLayout.CENTER);

        jSplitPane1.setLeftComponent(jPanel2);

        getContentPane().add(jSplitPane1, java.awt.BorderLayout.CENTER);

        // Button icons are loaded from the classpath root by absolute resource name.
        newS.setIcon(new javax.swing.ImageIcon(getClass().getResource("/new.gif")));
        newS.setText("Νέο");
        newS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newSActionPerformed(evt);
            }
        });

        jPanel1.add(newS);

        openS.setIcon(new javax.swing.ImageIcon(getClass().getResource("/open.gif")));
        openS.setText("Άνοιγμα");
        openS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openSActionPerformed(evt);
            }
        });

        jPanel1.add(openS);

        saveS.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save.gif")));
        saveS.setText("Αποθήκευση");
        saveS.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveSActionPerformed(evt);
            }
        });

        jPanel1.add(saveS);

        htmlSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/websave.gif")));
        htmlSave.setText("Αποθήκευση HTML");
        htmlSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                htmlSaveActionPerformed(evt);
            }
        });

        jPanel1.add(htmlSave);
        
        webSave.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save.gif")));
        webSave.setText("Web Save");
        webSave.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                webSaveActionPerformed(evt);
            }
        });

        jPanel1.add(webSave);

        getContentPane().add(jPanel1, java.awt.BorderLayout.NORTH);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jLabel1.setText("Μέγεθος Γραμματοσειράς:");
        jPanel3.add(jLabel1);

        // Font choices 1 to 3; index 2 selects 3, which htmlExport raises to 4.
        font_size.setModel(new javax.swing.DefaultComboBoxModel(new String[] {"1", "2", "3" }));
        font_size.setSelectedIndex(2);
        jPanel3.add(font_size);

        // Checked by default, so exported pages include the general info unless the user clears
        // it.
        showInfo.setSelected(true);
        showInfo.setText("Εμφάνισε Γενικά Στοιχεία");
        showInfo.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
        jPanel3.add(showInfo);
        jLabel2.setText("     Έκδοση: 1.21");
        jPanel3.add(jLabel2);
        getContentPane().add(jPanel3, java.awt.BorderLayout.SOUTH);
    }

    private void webSaveActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc=new JFileChooser(lastPath);
        // Only directories can be chosen, because uploadExport writes its fixed-name fragment and
        // its help pages inside one.
        fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnVal = fc.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION){
            // The fragment is always named scenario.dat; lastPath is not updated by this export.
            if(fc.getSelectedFile().isDirectory())
                uploadExport(fc.getSelectedFile(),"scenario.dat");
        }
        else return;
    }

    private void openSActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc=new JFileChooser(lastPath);
        // Adds a .sen filter to the chooser; files and directories are both selectable, and
        // loadFile receives whatever is chosen.
        fc.addChoosableFileFilter(new SenFileFilter(this));
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int returnVal = fc.showOpenDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION){
            loadFile(fc.getSelectedFile());
            // lastPath becomes the chosen file's path and is the starting point of the next
            // chooser.
            lastPath=fc.getSelectedFile().getPath();
        }
        else return;
    }

    private void saveSActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc=new JFileChooser(lastPath);
        fc.addChoosableFileFilter(new SenSaveFileFilter(this));
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int returnVal = fc.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION){
            // A name without the .sen suffix gets it appended, so choosing lesson saves
            // lesson.sen; lastPath still records the name as chosen.
            if(fc.getSelectedFile().getName().endsWith(".sen")){
                saveFile(fc.getSelectedFile());
                lastPath=fc.getSelectedFile().getPath();
            }
            else{
                saveFile(new File(fc.getSelectedFile().getAbsolutePath()+".sen"));
                lastPath=fc.getSelectedFile().getPath();
            }

        }
        else return;
    }

    private void htmlSaveActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fc=new JFileChooser(lastPath);
        fc.addChoosableFileFilter(new HtmlFileFilter(this));
        fc.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        int returnVal = fc.showSaveDialog(this);
        if(returnVal == JFileChooser.APPROVE_OPTION){
            // Adding .html when missing also guarantees the dot that htmlExport needs to derive
            // help page names.
            if(fc.getSelectedFile().getName().endsWith(".html")){
                htmlExport(fc.getSelectedFile());
                lastPath=fc.getSelectedFile().getPath();
            }
            else{
                htmlExport(new File(fc.getSelectedFile().getAbsolutePath()+".html"));
                lastPath=fc.getSelectedFile().getPath();
            }
        }
        else return;
    }

    /**
     * Discards the current scenario without asking.
     */
    private void newSActionPerformed(java.awt.event.ActionEvent evt) {
        newSenario();
        
    }

    // Variables declaration - do not modify
    private javax.swing.JComboBox font_size;
    private javax.swing.JButton newS;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JCheckBox showInfo;
    private javax.swing.JButton htmlSave;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JButton webSave;
    private javax.swing.JSplitPane jSplitPane1;
    private javax.swing.JButton saveS;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JButton openS;
    private javax.swing.JPanel jPanel1;
    // End of variables declaration
    static class Popup extends JPopupMenu implements ActionListener{
        SenarioNode node;
        private final SenarioMaker maker;

        Popup(SenarioMaker maker){
            this.maker = maker;
            // Each item's action command, not its label, selects the branch in actionPerformed, so
            // the command strings must match those compared there.
            JMenuItem item=new JMenuItem("Εισαγωγή Κειμένου");
            item.setActionCommand("InsertText");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Εισαγωγή Εικόνας");
            item.setActionCommand("InsertImage");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Εισαγωγή Video");
            item.setActionCommand("InsertVideo");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Εισαγωγή Ήχου");
            item.setActionCommand("InsertAudio");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Εισαγωγή Applet");
            item.setActionCommand("InsertApplet");
            add(item);
            item.addActionListener(this);
            
            item=new JMenuItem("Εισαγωγή URL");
            item.setActionCommand("InsertUrl");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Εισαγωγή πίνακα");
            item.setActionCommand("InsertTable");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Εισαγωγή Ερώτησης");
            item.setActionCommand("InsertQuestion");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Εισαγωγή Βοήθειας");
            item.setActionCommand("InsertHelp");
            add(item);
            item.addActionListener(this);

            addSeparator();

            item=new JMenuItem("Διαγραφή");
            item.setActionCommand("Delete");
            add(item);
            item.addActionListener(this);

            addSeparator();

            item=new JMenuItem("Μετακίνηση Πάνω");
            item.setActionCommand("moveUp");
            add(item);
            item.addActionListener(this);

            item=new JMenuItem("Μετακίνηση Κάτω");
            item.setActionCommand("moveDown");
            add(item);
            item.addActionListener(this);

            // The menu starts hidden; the tree's click handler shows and hides it.
            setOpaque(true);
            setLightWeightPopupEnabled(true);
            setVisible(false);
        }

        public void setNode(SenarioNode node){
            this.node=node;
        }
        /**
         * Each insert branch follows one rule: a HELP or ROOT selection receives the new item as
         * its last child, and any other selection gets it appended as the last child of its
         * parent, at the end of the sibling list rather than right after the selection.
         */
        public void actionPerformed(ActionEvent actionEvent) {
            // Action performed for Inserting TEXT
            if(actionEvent.getActionCommand().equals("InsertText")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέο κείμενο", maker.TEXT)));
                    // reload is needed because the child was added to the node directly, which the
                    // model does not report to the tree.
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέο κείμενο", maker.TEXT)));
                    maker.treeModel.reload();
                }

            }
            // Action performed for Inserting IMAGE
            if(actionEvent.getActionCommand().equals("InsertImage")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέα εικόνα", maker.IMAGE)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέα εικόνα", maker.IMAGE)));
                    maker.treeModel.reload();
                }
            }
            // Action performed for Inserting VIDEO
            if(actionEvent.getActionCommand().equals("InsertVideo")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέο video", maker.VIDEO)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέο video", maker.VIDEO)));
                    maker.treeModel.reload();
                }
            }
            // Action performed for Inserting AUDIO
            if(actionEvent.getActionCommand().equals("InsertAudio")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέος ήχος", maker.AUDIO)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέος ήχος", maker.AUDIO)));
                    maker.treeModel.reload();
                }
            }
            // Action performed for Inserting APPLET
            if(actionEvent.getActionCommand().equals("InsertApplet")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέο applet", maker.APPLET)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέο applet", maker.APPLET)));
                    maker.treeModel.reload();
                }
            }
            // Action performed for Inserting URL
            if(actionEvent.getActionCommand().equals("InsertUrl")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέα URL", maker.URL)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέα URL", maker.URL)));
                    maker.treeModel.reload();
                }

            }
            // Action performed for Inserting TABLE
            if(actionEvent.getActionCommand().equals("InsertTable")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέος πίνακας", maker.TABLE)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέος πίνακας", maker.TABLE)));
                    maker.treeModel.reload();
                }

            }
            // Action performed for Inserting QUESTION
            if(actionEvent.getActionCommand().equals("InsertQuestion")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp() || item.isRoot()){
                    node.add(new DefaultMutableTreeNode(new SenarioNode("Νέα Ερώτηση", maker.QUESTION)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    parent_node.add(new DefaultMutableTreeNode(new SenarioNode("Νέα Ερώτηση", maker.QUESTION)));
                    maker.treeModel.reload();
                }

            }

            // Action for deleting
            if(actionEvent.getActionCommand().equals("Delete")){
                // check that there is at least one item
                if(maker.root.getChildCount()==1) return;
                // The guard counts only the root's direct children: with a single top-level item
                // nothing can be deleted, not even an item inside a help. removeFromParent takes
                // the node's whole subtree with it, so deleting a help also deletes its contents.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                SenarioNode snode=(SenarioNode)node.getUserObject();
                // InsertHelp recomputes the field from the tree before using it, so this decrement
                // only matters until then.
                if(snode.isHelp()) maker.helpCount--;
                node.removeFromParent();
                maker.treeModel.reload();
            }

            //Action for moveUp
            if(actionEvent.getActionCommand().equals("moveUp")){
                // Moves an item by swapping user objects with the previous sibling instead of
                // moving tree nodes. One HELP neighbour is skipped: in A, HELP, B, moving B up
                // gives B, HELP, A, so the help block keeps its place.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                SenarioNode snode=(SenarioNode)node.getUserObject();
                if(snode.type==maker.HELP) return;    // don't move a HELP object
                DefaultMutableTreeNode prevNode=node.getPreviousSibling();
                // At the first position there is nothing to swap with, so the move does nothing.
                if(prevNode==null) return;
                SenarioNode prevsnode=(SenarioNode)prevNode.getUserObject();
                if(prevsnode.type==maker.HELP){
                    prevNode=prevNode.getPreviousSibling();
                    if(prevNode==null) return;
                    prevsnode=(SenarioNode)prevNode.getUserObject();
                }

                prevNode.setUserObject(snode);
                node.setUserObject(prevsnode);
                maker.treeModel.reload();
            }
             //Action for moveDown
            if(actionEvent.getActionCommand().equals("moveDown")){
                // Mirror of moveUp toward the next sibling; in A, HELP, B, moving A down gives B,
                // HELP, A.
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();

                SenarioNode snode=(SenarioNode)node.getUserObject();
                if(snode.type==maker.HELP) return;    // don't move a HELP object
                DefaultMutableTreeNode nextNode=node.getNextSibling();
                if(nextNode==null) return;
                SenarioNode nextsnode=(SenarioNode)nextNode.getUserObject();
                if(nextsnode.type==maker.HELP){
                    nextNode=nextNode.getNextSibling();
                    if(nextNode==null) return;
                    nextsnode=(SenarioNode)nextNode.getUserObject();
                }

                nextNode.setUserObject(snode);
                node.setUserObject(nextsnode);
                maker.treeModel.reload();
            }

            // Action performed for Inserting HELP
            if(actionEvent.getActionCommand().equals("InsertHelp")){
                DefaultMutableTreeNode node = (DefaultMutableTreeNode) maker.tree.getLastSelectedPathComponent();
                if (node == null) return;

                // find how deeply help nodes are nested in this scenario
                maker.helpCount=0;
                // With the single top-level HELP this action allows, the scan leaves helpCount at
                // that help's nesting depth: 1 for the help itself, 2 if it holds a help, 3 if one
                // of those holds another, and 0 when the scenario has no help.
                for(int i=0;i<maker.root.getChildCount();i++){
                    DefaultMutableTreeNode node1=(DefaultMutableTreeNode)maker.root.getChildAt(i);
                    SenarioNode item=(SenarioNode)node1.getUserObject();
                    if(item.type==maker.HELP){
                        maker.helpCount=1;
                        for(int j=0;j<node1.getChildCount();j++){
                            DefaultMutableTreeNode help1=(DefaultMutableTreeNode)node1.getChildAt(j);
                            SenarioNode item1=(SenarioNode)help1.getUserObject();
                            if(item1.type==maker.HELP){
                                maker.helpCount=2;
                                for(int k=0;k<help1.getChildCount();k++){
                                    DefaultMutableTreeNode help2=(DefaultMutableTreeNode)help1.getChildAt(k);
                                    SenarioNode item2=(SenarioNode)help2.getUserObject();
                                    if(item2.type==maker.HELP)
                                        maker.helpCount=3;
                                }
                            }
                        }
                    }
                }

                // A third level already present blocks any new help, wherever it would go.
                if(maker.helpCount>=3){
                    JOptionPane.showMessageDialog(this,"Μπορείτε να εισάγετε μέχρι 3 βοήθειες","",JOptionPane.WARNING_MESSAGE);
                    return;
                }

                // Once any help exists, the insert is refused whenever the selection sits directly
                // under the root, including the top-level HELP itself; to nest a help, an item
                // inside the existing help must be selected, and the new help is then added to
                // that help.
                if(maker.helpCount>0 && ((DefaultMutableTreeNode)node.getParent()).isRoot()){
                    JOptionPane.showMessageDialog(this, "Μπορείτε να μόνο μια βοήθεια στο σενάριο", "", JOptionPane.WARNING_MESSAGE);
                    return;
                }

                SenarioNode item=(SenarioNode)node.getUserObject();
                if(item.isHelp()|| item.isRoot()){
                    // A new help starts with one text child, so it has content to export from the
                    // start.
                    DefaultMutableTreeNode help=new DefaultMutableTreeNode(new SenarioNode("Βοήθεια", maker.HELP));
                    node.add(help);
                    help.add(new DefaultMutableTreeNode(new SenarioNode("Νέο κείμενο", maker.TEXT)));
                    maker.treeModel.reload();
                }
                else{
                    DefaultMutableTreeNode parent_node=(DefaultMutableTreeNode)node.getParent();
                    DefaultMutableTreeNode help=new DefaultMutableTreeNode(new SenarioNode("Βοήθεια", maker.HELP));
                    parent_node.add(help);
                    help.add(new DefaultMutableTreeNode(new SenarioNode("Νέο κείμενο", maker.TEXT)));
                    maker.treeModel.reload();
                }

                // The field is raised after the insert, but the next InsertHelp rescans the tree
                // and overwrites it.
                maker.helpCount++;
                    
            }
        }
    }

}
