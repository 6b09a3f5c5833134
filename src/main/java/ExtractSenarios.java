/*
 * Turns folders of scenario (.sen) files into HTML pages, and builds site-wide keyword and theme
 * lists, all driven from a small Swing window. Once a folder is chosen, Extract visits each of its
 * immediate subfolders. For each one, loadFile parses every .sen file into infoData and a JTree of
 * SenarioNode items, and htmlExport renders the tree's top level to body.txt, with its HELP
 * branches going to numbered pages through htmlHelp. traverseTree then writes keywords.txt and
 * themes.txt, and joins header.txt, body.txt and footer.txt into index.html. Extract Keywords
 * walks the whole folder tree, merging every keywords.txt into one numbered list and every
 * themes.txt into nine HTML list fragments. The root, model and infoData are replaced on each
 * loadFile call, so htmlExport must run right after the loadFile whose content it renders.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

public class ExtractSenarios extends JFrame {
  /**
   * Node type codes. The number on the line after a ***NODE*** marker is compared against these to
   * choose how the node is rendered; ROOT labels only the tree's own root.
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
   * Rebuilt by newSenario on every loadFile, so htmlExport always sees only the last file loaded.
   */
  JTree tree;
  DefaultTreeModel treeModel;
  DefaultMutableTreeNode root;
  /**
   * Filled from the ***INFO*** block of the last loaded file, and read by htmlExport and htmlHelp
   * for the title, creator, school and class.
   */
  InfoData infoData;
  /**
   * Always true here, so htmlExport always emits the creator, school and class row.
   */
  boolean showInfo = true;

  /**
   * Root folder for Extract Keywords and the starting folder of the chooser;
   * selFolderActionPerformed replaces it with the chosen folder.
   */
  String PATH = "D:\\Java_Projects\\Sample-Applets\\Site_G-D\\classG";
  /**
   * HTML FONT SIZE for table cells in the main body; help pages do not use it.
   */
  String fontSize = "4";

  /**
   * Folder whose subfolders Extract processes. It stays null until a folder is chosen, and
   * extractActionPerformed does nothing while it is null.
   */
  File Dir;

  /**
   * Running output of Recursive_Find_Keywords: the joined keyword entries and the number the next
   * entry gets, starting at 1.
   */
  String keywords = ""; int keyword_counter = 1; //For Keywords file
  /**
   * Each themes_N field collects list items for one theme name. All nine start out null and are
   * reset to empty strings before each keyword run.
   */
  String themes_1; //Αλληλεπίδραση
  String themes_2; //Μονάδα-Σύνολο
  String themes_3; //Επικοινωνία
  String themes_4; //Μεταβολή
  String themes_5; //Ομοιότητα-Διαφορά
  String themes_6; //Πολιτισμός
  String themes_7; //Σύστημα
  String themes_8; //Χώρος-Χρόνος
  String themes_9; //Διάσταση

  /**
   * setSize runs after initComponents, so it replaces the size chosen by pack() and the window
   * opens at 800 by 600.
   */
  public ExtractSenarios() {
    initComponents();
    setSize(800,600);
  }

  public void traverseTree() {
    //Go trough all senario files, load in tree and export in html.
    //Find all subdirectories and process each.
    File[] subDir = Dir.listFiles();

    // Only directories directly below Dir are processed; plain files beside them are skipped and
    // deeper folders are not visited.
    for (int i=0;i<subDir.length;i++) {
      // An IOException ends the work on the current subfolder only; the loop goes on with the next
      // one.
      try {

        if (!subDir[i].isDirectory()) continue;

        //Find senarios

        File[] lFiles = subDir[i].listFiles();
        // Built once per subfolder, so when a folder holds several .sen files each themes.txt
        // written holds the themes of all of them read so far, while body.txt and keywords.txt
        // reflect only the last one.
        String themes = "";

        for (int j=0;j<lFiles.length;j++) {
         // The extension test ignores case, so .SEN files count too.
         if (lFiles[j].getName().toLowerCase().endsWith(".sen")) {
           //Found Senario
           loadFile(lFiles[j]);

           //Export Html to body.txt
           htmlExport(new File(subDir[i],"body.txt"));

           //Create keywords.txt
           FileWriter keys = new FileWriter(new File(subDir[i],"keywords.txt"));
           // Three lines in the form the keyword merge expects: Recursive_Find_Keywords later
           // fills the empty brackets with a running number and skips files whose Keyword value is
           // empty.
           keys.write("Keyword[] = \""+infoData.keyText.toLowerCase()+"\"\n");
           keys.write("Descrip[] = \""+infoData.title+"\"\n");
           // Path relative to the folder above Dir. For example, Dir /web/siteA/grade1 with
           // subfolder lesson1 gives siteA/grade1/lesson1/index.html.
           String keyPath = Dir.getParentFile().getName()+"/"+Dir.getName()+"/"+subDir[i].getName()+"/index.html";
           keys.write("Address[] = \""+keyPath+"\"\n");
           keys.close();

           //Create themes to a String.
           for (int k=0; k<infoData.themes.size(); k++) {
             themes += infoData.themes.get(k) + "\n";
           }

           //Create themes.txt
           FileWriter themesFile = new FileWriter(new File(subDir[i],"themes.txt"));
           // Title, then address, then one theme per line. Recursive_Find_Keywords reads the first
           // two non-empty lines as title and link and the rest as theme names.
           themesFile.write(infoData.title+"\n");
           themesFile.write(keyPath+"\n");
           themesFile.write(themes+"\n");
           themesFile.close();
         }
        }

        //Combine all components and save to file index.html.
        String header = loadFileStr(new File(subDir[i],"header.txt"));
        String footer = loadFileStr(new File(subDir[i],"footer.txt"));
        String body = loadFileStr(new File(subDir[i],"body.txt"));

        // One log line in the window per subfolder that reaches this point.
        output.append(">>> "+subDir[i].toString()+"\n");
        FileWriter out = new FileWriter(new File(subDir[i],"index.html"));
        out.write(header+"\n\n\n"+body+"\n\n\n"+footer);
        out.close();
      } catch (IOException e) {e.printStackTrace();}
    }
  }

  /**
   * Reads the whole file and decodes it with the platform charset, the one FileWriter writes
   * body.txt, keywords.txt and themes.txt with. Returns an empty string on any read error, after
   * printing the stack trace.
   */
  public String loadFileStr(File file) {
    try {
      FileInputStream oFile = new FileInputStream(file);
      DataInputStream in = new DataInputStream(oFile);
      byte[] b = new byte[in.available()];
      in.readFully(b);
      in.close();
      return new String(b,0,b.length);
    } catch (FileNotFoundException e1) {e1.printStackTrace();
    } catch (IOException e2) {e2.printStackTrace();}
    return "";
  }

  /**
   * Replaces the info data, root, model and JTree, so nothing from a previously loaded file
   * carries over.
   */
  public void newSenario() {
    infoData = new InfoData();
    root = new DefaultMutableTreeNode(new SenarioNode("Σενάριο",ROOT));
    treeModel = new DefaultTreeModel(root);
    tree = new JTree(treeModel);
  }

  /**
   * Parses a .sen file line by line into infoData and the tree. ***INFO*** opens a header block,
   * ***HELP_START*** and ***HELP_END*** open and close a nested HELP branch, and ***NODE*** starts
   * a content node; other lines between these are ignored. A read error shows a dialog, while a
   * format error prints to standard error and stops with whatever was built so far.
   */
  public void loadFile(File file) {
    try {
      newSenario();
      root.removeAllChildren();
      DefaultMutableTreeNode curRoot = root;
      BufferedReader in = new BufferedReader(new FileReader(file));
      String line = "";
      while ((line = in.readLine())!=null) {
        // The info block holds one value per line: title, creator, e-mail, school, class,
        // keywords, a theme count n, then n theme lines and a closing ***INFO***. The count line
        // is trimmed before parsing.
        if (line.equals("***INFO***")) {
          infoData.title = in.readLine();
          infoData.creator = in.readLine();
          infoData.email = in.readLine();
          infoData.school = in.readLine();
          infoData.classText = in.readLine();
          infoData.keyText = in.readLine();
          int num = Integer.parseInt(in.readLine().trim());
          for (int i=0;i<num;i++)
            infoData.themes.add(in.readLine());
          // A missing closing marker aborts the load; the header fields read so far remain in
          // infoData.
          if (!in.readLine().equals("***INFO***")) {
            System.err.println("ERROR WHILE PARSING FILE: "+file.getName());
            in.close();
            return;
          }
        }
        if (line.equals("***HELP_START***")) {
          // Nodes read from here on go under this HELP node until the matching ***HELP_END***, so
          // HELP blocks can nest.
          DefaultMutableTreeNode help = new DefaultMutableTreeNode(new SenarioNode("Βοήθεια",HELP));
          curRoot.add(help);
          curRoot = help;
        }
        if (line.equals("***HELP_END***")) {
          // Steps back one level, so each ***HELP_END*** must pair with an earlier
          // ***HELP_START***.
          curRoot = (DefaultMutableTreeNode)curRoot.getParent();
        }
        if (line.equals("***NODE***")) {
          // A node holds a type code, title, width and height, then its data lines. The type line
          // is not trimmed, so spaces around the number also stop the parse.
          int type = -1;
          try {
            type = Integer.parseInt(in.readLine());
          } catch (NumberFormatException e) {
            System.err.println("ERROR WHILE PARSING FILE: "+file.getName());
            in.close();
            return;
          }
          SenarioNode item = new SenarioNode(in.readLine(),type);
          item.width = in.readLine();
          item.height = in.readLine();
          String str = "";
          // Data lines are appended, each with a trailing newline, up to a ***NODE*** line, which
          // this loop consumes. Each node must therefore be closed by its own ***NODE*** line
          // before the next node's opening marker. Any other marker inside this range is kept as
          // data.
          while ((str = in.readLine())!=null && !str.equals("***NODE***")) {
            item.data = item.data + str + "\n";
          }
          curRoot.add(new DefaultMutableTreeNode(item));
          // Notifies the model's listeners after every added node.
          treeModel.reload();
        }
      }
      in.close();
    } catch (IOException e) {JOptionPane.showMessageDialog(this,"Σφάλμα κατά το άνοιγμα του αρχείου:\n"+file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);}
  }

  /**
   * Renders the top-level nodes of the last loaded tree as an HTML table fragment and writes it to
   * file. HELP children become separate pages named after file without its extension; for body.txt
   * these are body_Help_1.html, body_Help_2.html and so on.
   */
  public void htmlExport(File file) {
    int helpCount = 0;
    String data = "<CENTER><DIV align=center>\n";
    data += "<TABLE width=90% cellPadding=2 border=0>\n";

    // The title row appears only when the title is not blank.
    if (infoData.title.trim().length()>0)
      data += "<TR><TD vAlign=center align=middle colSpan=4><H2>"+infoData.title+"</H2></TD></TR>\n";

    if (showInfo) {
      data += "<TR><TD vAlign=left colSpan=4>\n";
      // The creator line needs both the creator and the e-mail to be non-blank.
      if (infoData.creator.trim().length()>0 && infoData.email.trim().length()>0)
        data += "<P class=\"infodata\">Δημιουργός: "+infoData.creator + " (<A HREF=\"mailto:" + infoData.email + "\">"+infoData.email+"</A>)</P>";
      if (infoData.school.trim().length()>0) data += "<P class=\"infodata\">Σχολείο: " + infoData.school + "</P>";
      if (infoData.classText.trim().length()>0) data += "<P class=\"infodata\">Τάξη: "+ infoData.classText +"</P>";
      data += "</TD></TR>";
    }

    data += "<TR><TD colSpan=4>";

    // Ends up holding the data of the last APPLET node, and that applet alone decides the manual
    // and program links in the bottom bar.
    String appletData = "";

    boolean hasQuestion = false;
    boolean hasApplet = false;
    // The type checks below are separate ifs, but the type codes are distinct, so at most one
    // branch runs per node; an unknown code adds nothing.
    for (int i=0;i<root.getChildCount();i++) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) root.getChildAt(i);
      SenarioNode item = (SenarioNode) node.getUserObject();

      //TEXT
      if (item.type == TEXT) {
        if (item.title.trim().length()>0)
          data += "<P class=\"texttitle\">"+item.title+"</P>";
        data += "<P class=\"textbody\">"+item.data+"</P>";
        data += "<P class=\"textbody\">&nbsp;</P>";
      }

      //IMAGE
      if (item.type == IMAGE) {
        data += "<P class=\"textbody\" align=center><IMG src=\""+ item.data +"\" border=0";
        // An empty width or height is left out, so the image keeps its own size; video nodes print
        // both values whatever they hold.
        if (item.width.trim().length()>0) data += " WIDTH="+item.width;
        if (item.height.trim().length()>0) data += " HEIGHT="+item.height;
        data += "></P>";
        if (item.title.trim().length()>0) data += "<P class=\"imagetitle\" align=center>"+item.title+"</P>";
        data += "<P class=\"textbody\">&nbsp;</P>";
      }

      //VIDEO
      if (item.type == VIDEO) {
        data += "<P class=\"textbody\" align=center>";
        data += "<EMBED SRC=\""+ item.data +"\" width="+item.width+" height="+item.height+" loop=\"false\" controller=\"true\" autoplay=\"false\"></EMBED>";
        data += "</P>";
        if (item.title.trim().length()>0) data += "<P class=\"imagetitle\" align=center>"+item.title+"</P>";
        data += "<P class=\"textbody\">&nbsp;</P>";
      }

      //AUDIO
      if (item.type == AUDIO) {
        data += "<P class=\"textbody\" align=center>";
        data += "<EMBED SRC=\""+ item.data +"\" width=300 height=40 volume=100 hidden=false loop=false controller=true autoplay=false></EMBED>";
        data += "</P>";
        if (item.title.trim().length()>0) data += "<P class=\"imagetitle\" align=center>"+item.title+"</P>";
        data += "<P class=\"textbody\">&nbsp;</P>";
      }

      //QUESTION
      if (item.type == QUESTION) {
        // The question applet takes its eight parameters from the first eight non-empty data
        // lines, in this order: five choices, the right and wrong messages, and the correct
        // answer. StringTokenizer skips empty lines, so there must be at least eight non-empty
        // ones for nextToken to succeed.
        hasQuestion = true;
        data += "<P class=\"textbody\" align=center>";
        data += "<APPLET code=\"MultipleChoice.class\" codebase=\"../../../programs\" archive=\"MultipleChoice.jar\" width="+item.width+" height="+item.height+">\n";
        StringTokenizer stoken = new StringTokenizer(item.data,"\n");

        data += "<param name=\"choice1\" value=\""+stoken.nextToken()+"\">\n";
        data += "<param name=\"choice2\" value=\""+stoken.nextToken()+"\">\n";
        data += "<param name=\"choice3\" value=\""+stoken.nextToken()+"\">\n";
        data += "<param name=\"choice4\" value=\""+stoken.nextToken()+"\">\n";
        data += "<param name=\"choice5\" value=\""+stoken.nextToken()+"\">\n";
        data += "<param name=\"rightMsg\" value=\""+stoken.nextToken()+"\">\n";
        data += "<param name=\"wrongMsg\" value=\""+stoken.nextToken()+"\">\n";
        data += "<param name=\"correct\" value=\""+stoken.nextToken()+"\">\n";
        data += "</APPLET>";
        data += "</P><BR>";
        if (item.title.trim().length()>0) data += "<P class=\"imagetitle\" align=center>"+item.title+"</P>";
        data += "<P class=\"textbody\">&nbsp;</P>";
      }

      //APPLET
      if (item.type == APPLET) {
        data += "<P class=\"textbody\" align=center>";
        hasApplet = true;
        appletData = item.data;
        // Only the first occurrence of the two-level codebase is rewritten to the three-level one,
        // which is the form the question applet and the bottom-bar links use. The rest of the
        // applet markup passes through unchanged.
        int pos = -1;
        String matchStr = "codebase=\"../../programs\"";
        if ((pos = appletData.indexOf(matchStr))>=0) {
          appletData = appletData.substring(0,pos)+"codebase=\"../../../programs\""+appletData.substring(pos+matchStr.length());
        }
        data += appletData;
        data += "</P>";
        if (item.title.trim().length()>0) data += "<P class=\"imagetitle\">"+item.title+"</P>";
      }

      //URL
      if (item.type == URL) {
        data += "<P class=\"url\">";
        // The title becomes the link text when present, otherwise the address itself is shown.
        if (item.title.trim().length()>0)
          data += "<A HREF=\""+item.data+"\">"+item.title+"</A>";
        else
          data += "<A HREF=\""+item.data+"\">"+item.data+"</A>";
        data += "</P>";
      }

      //TABLE
      if (item.type == TABLE) {
        if (item.title.trim().length()>0) {
          data += "<CENTER><B>"+item.title+"</B></CENTER><BR>";
        }
        data += "<CENTER><TABLE BORDER=1>";
        StringTokenizer stoken = new StringTokenizer(item.data,"\n");
        for (int j=0;j<Integer.parseInt(item.height);j++) {
          data += "<TR>";
          for (int k=0;k<Integer.parseInt(item.width);k++) {
            String str = stoken.nextToken();
            if (str.trim().length()==0) str = "<input type=text size=4></input>";
            if (str.trim().equals("OFF")) str = "";
            data += "<TD ALIGN=CENTER><FONT SIZE="+fontSize+">"+str+"</FONT></TD>";
          }
          data += "</TR>";
        }
        data += "</TABLE></CENTER><BR>";
      }

      //HELP
      if (item.type == HELP) {
        // helpCount is raised before the call so the page gets the next free number, then set to
        // the highest number htmlHelp used, so the next top-level HELP does not reuse a nested
        // page's number. For example, a first HELP with one nested HELP writes pages 1 and 2 and
        // returns 2, and a second top-level HELP becomes page 3.
        helpCount++;
        String helpFile = file.getName().substring(0,file.getName().lastIndexOf("."));
        helpCount = htmlHelp(node,file.getParentFile(),helpFile,helpCount);
      }
    } //Main Tree

    // There are three cases. With an applet, both labels link to that applet's page and manual
    // under programs. With only a question, the software label links to dimiourgw.html and the
    // help cell is dropped. With neither, both labels are plain text. An applet that matches no
    // known jar gets links named .html and _Help.html, because getAppletManual returns an empty
    // string.
    String appletHelp = "";

    if (hasApplet) {
      appletHelp = "<A HREF=\""+ "../../../programs/"+getAppletManual(appletData)+"_Help.html" +"\" target=_blank>";
      appletHelp = appletHelp + "Οδηγίες χρήσης για το λογισμικό";
      appletHelp = appletHelp+"</A>";
    } else {
      if (!hasQuestion) appletHelp = "Οδηγίες χρήσης για το λογισμικό";
    }

    String standAlone = "";
    if (hasApplet) {
      standAlone = "<A HREF=\"../../../programs/"+getAppletManual(appletData)+".html" +"\" target=_blank>";
      standAlone = standAlone + "Το λογισμικό";
      standAlone = standAlone + "</A>";
    } else {
      if (hasQuestion)
        standAlone = "<A HREF=\"../../../dimiourgw.html\" target=_PROGRAM>Το λογισμικό</A>";
      else
        standAlone = "Το λογισμικό";
    }

    // appletHelp stays empty only when there is a question and no applet. The stand-alone cell
    // then spans two columns in place of the missing help cell.
    if (appletHelp.equals(""))  { //No applet help link for questions
      data += "<TR><TD vAlign=center align=middle bgColor=#81E254 colspan=2 nowrap><P align=center class=\"bottombarlinks\">"+standAlone+"</P></TD>";
      data += "<TD vAlign=center align=middle bgColor=#81E254>";
    } else {
      data += "<TR><TD vAlign=center align=middle bgColor=#81E254><P align=center class=\"bottombarlinks\">"+standAlone+"</P></TD>";
      data += "<TD vAlign=center align=middle bgColor=#81E254><P align=center class=\"bottombarlinks\">"+appletHelp+"</P></TD>";
      data += "<TD vAlign=center align=middle bgColor=#81E254>";
    }

    // Links to page 1 whenever any help page exists; later pages are reached only through the
    // links inside the help pages.
    if (helpCount>0) {
      data += "<P class=\"bottombarlinks\"><A HREF=\"javascript:open_popup('"+file.getName().substring(0,file.getName().lastIndexOf("."))+"_Help_1.html')\">Οδηγίες για τη δραστηριότητα</A></P>";
    }
    data += "</TD></TR>";
    data += "</DIV></TABLE>";

    // A write error shows a dialog and is not passed on, so traverseTree still goes on to write
    // keywords.txt and index.html.
    try {
      FileWriter out = new FileWriter(file);
      out.write(data);
      out.close();
    } catch (IOException e) {JOptionPane.showMessageDialog(this,"Σφάλμα κατά την εγγραφή του αρχείου:\n"+file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);}
  }

  /**
   * Writes one help page for the children of a HELP node. A nested HELP child gets the next free
   * number and is written recursively, before this page is finished. Returns the highest page
   * number written, so the caller numbers the next help page after it.
   */
  public int htmlHelp(DefaultMutableTreeNode curnode,File file,String filename,int helpCount) {
    // The page number comes from the incoming helpCount before the loop, because the loop reuses
    // helpCount for nested pages.
    File hfile = new File(file,filename+"_Help_"+helpCount+".html");
    boolean helpFound = false;
    int lastPage = helpCount;
    // Each page defines open_popup, which the back and help links below call to open pages in a
    // window named HELP.
    String data = "<HTML><HEAD><TITLE>"+infoData.title+"</TITLE><script>";
    data += "function open_popup(page) {";
    data += "   window.open(page,\"HELP\",\"fullscreen=no,toolbar=no,status=no,menubar=no,scrollbars=yes,resizable=yes,directories=no,location=no,width=800,height=600\");";
    data += "}";
    data += "</script></HEAD><BODY>";
    data += "<CENTER>";
    data += "<TABLE WIDTH=\"90%\">";

    for (int i=0; i<curnode.getChildCount(); i++) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) curnode.getChildAt(i);
      SenarioNode item = (SenarioNode) node.getUserObject();
      // Handles the same node types as htmlExport but with simpler centered markup; QUESTION nodes
      // are not rendered on help pages.
      if (item.type == TEXT) {
        data += "<CENTER><TABLE>";
        if (item.title.trim().length()>0)
          data += "<TR><TD ALIGN=CENTER><B>"+item.title+"</B></TD></TR>";
        data += "<TR><TD ALIGN=JUSTIFY>"+item.data+"</TD></TR>";
        data += "</TABLE></CENTER><BR>";
      }
      if (item.type == IMAGE) {
        data += "<CENTER>";
        if (item.title.trim().length()>0) data += "<B>"+item.title+"</B><BR>";
        data += "<IMG SRC=\""+ item.data +"\"";
        if (item.width.trim().length()>0) data += " WIDTH="+item.width;
        if (item.height.trim().length()>0) data += " HEIGHT="+item.height;
        data += "></CENTER><BR>";
      }
      if (item.type == VIDEO) {
        data += "<CENTER>";
        if (item.title.trim().length()>0) data += "<B>"+item.title+"</B><BR>";
        data += "<EMBED SRC=\""+ item.data +"\" width="+item.width+" height="+item.height+" loop=\"false\" controller=\"true\" autoplay=\"false\"></EMBED>";
        data += "</CENTER><BR>";
      }
      if (item.type == AUDIO) {
        data += "<CENTER>";
        if (item.title.trim().length()>0) data += "<B>"+item.title+"</B><BR>";
        data += "<EMBED SRC=\""+ item.data +"\" width=300 height=40 volume=100 hidden=false loop=false controller=true autoplay=false></EMBED>";
        data += "</CENTER><BR>";
      }
      if (item.type == APPLET) {
        data += "<CENTER>";
        if (item.title.trim().length()>0) data += "<B>"+item.title+"</B><BR>";
        // Applet markup is copied as it is, without the codebase rewrite that htmlExport applies.
        data += item.data;
        data += "</CENTER><BR>";
      }
      if (item.type == URL) {
        if (item.title.trim().length()>0)
          data += "<CENTER><A HREF=\""+item.data+"\">"+item.title+"</A></CENTER><BR>";
        else
          data += "<CENTER><A HREF=\""+item.data+"\">"+item.data+"</A></CENTER><BR>";
      }
      if (item.type == TABLE) {
        if (item.title.trim().length()>0) {
          data += "<CENTER><B>"+item.title+"</B></CENTER><BR>";
        }
        data += "<CENTER><TABLE BORDER=1>";
        StringTokenizer stoken = new StringTokenizer(item.data,"\n");
        for (int j=0;j<Integer.parseInt(item.height);j++) {
          data += "<TR>";
          for (int k=0;k<Integer.parseInt(item.width);k++) {
            String str = stoken.nextToken();
            // Help-page tables use wider inputs than the main body and no FONT tag.
            if (str.trim().length()==0) str = "<input type=text size=10></input>";
            if (str.trim().equals("OFF")) str = "";
            data += "<TD ALIGN=CENTER>"+str+"</TD>";
          }
          data += "</TR>";
        }
        data += "</TABLE></CENTER><BR>";
      }
      // Each nested HELP takes the number after the highest page written so far, counting pages
      // from earlier nested branches, and lastPage follows what the recursion returns.
      if (item.type == HELP) {
        helpFound = true;
        helpCount = lastPage+1;
        lastPage = htmlHelp(node,file,filename,helpCount);
      }
    }
    // With nested help, the forward link goes to the last nested page started here, and a back
    // link goes two numbers lower when helpCount is above 2. Without nested help, the back link
    // goes one number lower. For example, page 1 with one nested child links forward to page 2,
    // and page 2 links back to page 1.
    if (helpFound) {
      String backStr = "";
      if (helpCount>2) {
        backStr = "<A HREF=\"javascript:open_popup('"+filename+"_Help_"+(helpCount-2)+".html')\">Πίσω</A> &nbsp;&nbsp;&nbsp;&nbsp;";
      }
      data += "<CENTER>"+backStr+"<A HREF=\"javascript:open_popup('"+filename+"_Help_"+helpCount+".html')\">Πατήστε εδώ για βοήθεα</A></CENTER><BR>";
    } else {
      String backStr = "";
      if (helpCount>1) {
        backStr = "<A HREF=\"javascript:open_popup('"+filename+"_Help_"+(helpCount-1)+".html')\">Πίσω</A>";
      }
      data += "<CENTER>"+backStr+"</CENTER><BR>";
    }
    data += "</TABLE>";
    data += "</BODY>";
    data += "</HTML>";
    // This page is written after its nested pages, which were already written inside the loop.
    try {
      FileWriter out = new FileWriter(hfile);
      out.write(data);
      out.close();
    } catch (IOException e) {JOptionPane.showMessageDialog(this,"Σφάλμα κατά την εγγραφή του αρχείου:\n"+file.getName(),"Σφάλμα",JOptionPane.ERROR_MESSAGE);}
    return lastPage;
  }

  /**
   * Maps applet markup to the base name of its program and manual pages by looking for a jar file
   * name. The checks run in order and the first name found wins; text that contains none of them
   * gives an empty string.
   */
  public String getAppletManual(String data) {
    if (data.indexOf("sJLogo.jar")>=0) return "sLogo";
    if (data.indexOf("SGridDrawApplet.jar")>=0) return "SGridDrawApplet";
    if (data.indexOf("kermatodektis.jar")>=0) return "kermatodektis";
    if (data.indexOf("kermatodektisInt.jar")>=0) return "kermatodektisInt";
    if (data.indexOf("kermatodektisLarge.jar")>=0) return "kermatodektisLarge";
    if (data.indexOf("PoiosEinaiMegalyteros.jar")>=0) return "PoiosEinaiMegalyteros";
    if (data.indexOf("PoiosEinaiMegInt.jar")>=0) return "PoiosEinaiMegInt";
    if (data.indexOf("PoiosEinaiMegalyterosLarge.jar")>=0) return "PoiosEinaiMegalyterosLarge";
    if (data.indexOf("Arithmogrammh.jar")>=0) return "Arithmogrammh";
    if (data.indexOf("ArithmogrammhLarge.jar")>=0) return "ArithmogrammhLarge";
    if (data.indexOf("StereoExplorer.jar")>=0) return "StereoExplorer";
    if (data.indexOf("StoreApplet.jar")>=0) return "StoreApplet";
    if (data.indexOf("klasmata2.jar")>=0) return "klasmata2";
    if (data.indexOf("klasmata.jar")>=0) return "klasmata";
    if (data.indexOf("klasmataCake.jar")>=0) return "klasmataCake";
    if (data.indexOf("klasmataPizza2.jar")>=0) return "klasmataPizza2";
    if (data.indexOf("mkd.jar")>=0) return "mkd";
    if (data.indexOf("euro.jar")>=0) return "Euro";
    if (data.indexOf("BrokenCalculator.jar")>=0) return "BrokenCalculator";
    if (data.indexOf("MultiplicationApplet.jar")>=0) return "MultiplicationApplet_A";
    if (data.indexOf("MultiplicationApplet2.jar")>=0) return "MultiplicationApplet_B";
    if (data.indexOf("DivisionApplet.jar")>=0) return "DivisionApplet_A";
    if (data.indexOf("DivisionApplet2.jar")>=0) return "DivisionApplet_B";
    if (data.indexOf("WeightScales.jar")>=0) return "WeightScales";
    if (data.indexOf("EquationScales.jar")>=0) return "EquationScales";
    if (data.indexOf("Necklace.jar")>=0) return "Necklace";
    if (data.indexOf("ElectronicCalculator.jar")>=0) return "ElectronicCalculator";
    if (data.indexOf("EquationApplet.jar")>=0) return "EquationApplet";
    if (data.indexOf("TimeMeasure.jar")>=0) return "TimeMeasure";
    if (data.indexOf("sstatistics.jar")>=0) return "Statistics";

    return "";
  }

  /**
   * Walks the tree depth first. It numbers each non-empty keywords.txt in visit order, and files
   * each themes.txt entry under the fields named for its themes. Uses the running fields that
   * extractKeywordsActionPerformed resets first.
   */
  public void Recursive_Find_Keywords(String directory) {
   File f = new File(directory);
   // A path that is not a directory, including one that does not exist, adds nothing.
   if (!f.isDirectory()) return;
   File[] d = f.listFiles();

   for (int i=0;i<d.length;i++) {
     // Subfolders are walked as soon as they are met, so numbering follows the listFiles order at
     // each level, with each subtree finished before the next entry.
     if (d[i].isDirectory()) Recursive_Find_Keywords(d[i].getAbsolutePath());
     if (d[i].getName().equalsIgnoreCase("keywords.txt")) {
       String str = loadFileStr(d[i]);
       if (str.indexOf("Keyword[] = \"\"")==-1) {
         //No empty files.
         str = str.substring(0,str.indexOf("Keyword[]"))+"Keyword["+keyword_counter+"]"+ str.substring(str.indexOf("Keyword[]")+9);
         str = str.substring(0,str.indexOf("Descrip[]"))+"Descrip["+keyword_counter+"]"+ str.substring(str.indexOf("Descrip[]")+9);
         str = str.substring(0,str.indexOf("Address[]"))+"Address["+keyword_counter+"]"+ str.substring(str.indexOf("Address[]")+9);
         keywords = keywords + str + "\n";
         keyword_counter++;
       }
     }

     if (d[i].getName().equalsIgnoreCase("themes.txt")) {
       String str = loadFileStr(d[i]);
       try {
         // The first two non-empty lines are the title and link, and the rest are theme names
         // matched without regard to case; names that match none of the nine add nothing. A file
         // with fewer than two such lines throws NoSuchElementException, which is caught, so that
         // file is skipped.
         StringTokenizer stoken = new StringTokenizer(str,"\n");
         String title = stoken.nextToken();
         String url = stoken.nextToken();
         while (stoken.hasMoreTokens()) {
          String s = stoken.nextToken();
          if (s.equalsIgnoreCase("Αλληλεπίδραση")) themes_1 = themes_1 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Μονάδα-Σύνολο")) themes_2 = themes_2 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Επικοινωνία")) themes_3 = themes_3 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Μεταβολή")) themes_4 = themes_4 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Ομοιότητα-Διαφορά")) themes_5 = themes_5 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Πολιτισμός")) themes_6 = themes_6 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Σύστημα")) themes_7 = themes_7 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Χώρος-Χρόνος")) themes_8 = themes_8 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
          if (s.equalsIgnoreCase("Διάσταση")) themes_9 = themes_9 + "<li><a href=\"" + url + "\"><b>"+title+"</b></a>\n";
         }
       } catch (NoSuchElementException e) {}
     }
   }
 }

  /**
   * Places the log text area in the center and the four buttons across the top, each button
   * forwarding to its handler below.
   */
  private void initComponents() {
    jScrollPane1 = new JScrollPane();
    output = new JTextArea();
    jPanel1 = new JPanel();
    extract = new JButton();
    selFolder = new JButton();
    extractKeywords = new JButton();
    clear = new JButton();

    setTitle("Extract Senarios");
    addWindowListener(new ExtractSenariosWindowListener(this));

    jScrollPane1.setViewportView(output);
    getContentPane().add(jScrollPane1, BorderLayout.CENTER);

    extract.setBackground(Color.blue);
    extract.setForeground(Color.yellow);
    extract.setText("Extract");
    extract.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        extractActionPerformed(evt);
      }
    });

    jPanel1.add(extract);

    selFolder.setText("Select Folder");
    selFolder.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        selFolderActionPerformed(evt);
      }
    });

    jPanel1.add(selFolder);

    extractKeywords.setBackground(new Color(255, 204, 204));
    extractKeywords.setText("Extract Keywords");
    extractKeywords.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        extractKeywordsActionPerformed(evt);
      }
    });

    jPanel1.add(extractKeywords);

    clear.setText("Clear");
    clear.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        clearActionPerformed(evt);
      }
    });

    jPanel1.add(clear);

    getContentPane().add(jPanel1, BorderLayout.NORTH);

    pack();
  }
  private void clearActionPerformed(ActionEvent evt) {

    output.setText("");
  }

  private void extractKeywordsActionPerformed(ActionEvent evt) {
    // Every running field is reset first because Recursive_Find_Keywords only appends. Without the
    // reset, a second click would repeat entries and continue the numbering, and on the first run
    // the themes fields would still be null.
    keywords = ""; keyword_counter = 1; themes_1 = "";themes_2 = "";themes_3 = "";themes_4 = "";themes_5 = "";themes_6 = "";themes_7 = "";themes_8 = "";themes_9 = "";
    Recursive_Find_Keywords(PATH);

    try {
      // All ten files go into PATH, and they are written only after the walk, so this run does not
      // read them. Their names also differ from keywords.txt and themes.txt, so later walks skip
      // them. An IOException on one file stops the remaining writes.
      FileWriter fout = new FileWriter(new File(PATH,"_KEYWORDS.TXT"));
      fout.write(keywords);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_1.TXT"));
      fout.write(themes_1);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_2.TXT"));
      fout.write(themes_2);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_3.TXT"));
      fout.write(themes_3);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_4.TXT"));
      fout.write(themes_4);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_5.TXT"));
      fout.write(themes_5);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_6.TXT"));
      fout.write(themes_6);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_7.TXT"));
      fout.write(themes_7);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_8.TXT"));
      fout.write(themes_8);
      fout.close();
      fout = new FileWriter(new File(PATH,"_THEMES_9.TXT"));
      fout.write(themes_9);
      fout.close();
    } catch (IOException e) {e.printStackTrace();}
  }

  private void extractActionPerformed(ActionEvent evt) {
    // Extract does nothing until a folder has been chosen.
    if (Dir != null) traverseTree();
  }

  /**
   * Sets both Dir and PATH from the chosen folder, so Extract and Extract Keywords work on the
   * same tree; a cancelled dialog changes neither.
   */
  private void selFolderActionPerformed(ActionEvent evt) {
    JFileChooser fc = new JFileChooser(PATH);
    fc.addChoosableFileFilter(new FolderFileFilter(this));
    fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    int returnVal = fc.showOpenDialog(this);

    if(returnVal == JFileChooser.APPROVE_OPTION) {
      Dir = fc.getSelectedFile();
      PATH = fc.getSelectedFile().toString();
      output.append("Folder Selected: "+PATH+"\n");
    }
  }

  final void exitForm(WindowEvent evt) {
    System.exit(0);
  }

  /**
   * Creates and shows the window; no processing happens until a button is pressed.
   */
  public static void main(String args[]) {
    new ExtractSenarios().show();
  }

  /**
   * Components created in initComponents. output also receives the chosen folder and one line for
   * each processed subfolder.
   */
  private JButton extract;
  private JScrollPane jScrollPane1;
  private JButton selFolder;
  private JButton clear;
  private JButton extractKeywords;
  private JTextArea output;
  private JPanel jPanel1;
}
