/*
 * Exercises the FreeLing Java API end to end. It covers tokenizing and splitting, running
 * analyzers on one sentence, querying a sense file, building and walking parse trees, and copying
 * lists into vectors. Helpers turn sentences into lists of forms, or of form/tag pairs. Another
 * helper writes temporary files for the analyzers and the database that read a path.
 */
package edu.upc.freeling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FreelingTest {

  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  private static List<String> words(Sentence s, boolean tags) {
    List<String> words = new ArrayList<>();
    VectorWord v = s.getWords();
    for (int i = 0; i < v.size(); i++) words.add(tags ? v.get(i).getForm() + "/" + v.get(i).getTag() : v.get(i).getForm());
    return words;
  }

  private static List<List<String>> sentences(ListSentence ls) {
    List<List<String>> sentences = new ArrayList<>();
    for (ListSentenceIterator it = new ListSentenceIterator(ls); it.hasNext();) sentences.add(words(it.next(), false));
    return sentences;
  }

  private String file(String text) throws Exception {
    File f = folder.newFile();
    // Writes UTF-8 bytes so accented text reads back unchanged; the TemporaryFolder rule removes
    // the file after each test.
    Files.write(f.toPath(), text.getBytes("UTF-8"));
    return f.getPath();
  }

  @Test
  public void tokenizeSplitsAtSpacesAndPunctuation() {
    ListWord lw = new Tokenizer("tokenizer.dat").tokenize("Olá, mundo (teste) de 3,5 reais.");
    assertEquals(List.of("Olá", ",", "mundo", "(", "teste", ")", "de", "3,5", "reais", "."), words(new Sentence(lw), false));
  }

  @Test
  public void splitKeepsAnUnfinishedSentenceUntilFlush() {
    Tokenizer tk = new Tokenizer("tokenizer.dat");
    Splitter sp = new Splitter("splitter.dat");
    // Without flush, Três has no ending mark and stays pending. The next call starts with it,
    // giving Três e quatro ?, and flush then emits the leftover cinco.
    assertEquals(List.of(List.of("Um", "."), List.of("Dois", "!")), sentences(sp.split(tk.tokenize("Um. Dois! Três"), false)));
    assertEquals(List.of(List.of("Três", "e", "quatro", "?"), List.of("cinco")), sentences(sp.split(tk.tokenize("e quatro? cinco"), true)));
  }

  @Test
  public void analyzersTagASentence() throws Exception {
    Sentence s = new Sentence(new Tokenizer("").tokenize("O Marketing de Afiliados cresceu 10 % em Fortaleza , diz ABC."));
    new Numbers("pt", ",", ".").analyze(s);
    new Punts("").analyze(s);
    new Quantities("pt", "").analyze(s);
    // The rule line has three fields: a pattern, a lemma and a tag. ABC matches [A-Z]{3} and is
    // expected to get tag Zz.
    new REMap(file("[A-Z]{3} abc Zz\n")).analyze(s);
    new Ner("").analyze(s);
    new RelaxTagger("", 500, 670.0, 0.001, true, 1).analyze(s);
    new Nec("").analyze(s);
    // Quantities joins 10 and % into 10%, and Ner joins Marketing de Afiliados into one token.
    // That leaves 10 words, with Fortaleza at index 5.
    assertEquals(List.of("O/DA", "Marketing_de_Afiliados/NP00SP0", "cresceu/NC", "10%/Zp", "em/SP", "Fortaleza/NP00G00", ",/Fc", "diz/NC", "ABC/Zz", "./Fp"), words(s, true));

    String senses = file("00001n cidade fortaleza\n00002n fortaleza castelo\n");
    new Senses(senses).analyze(s);
    // Both sense lines list fortaleza, so the word gets both keys in file order.
    assertEquals("00001n/00002n", s.getWords().get(5).getSensesString());
    new UkbWrap(senses).analyze(s);
    // cresceu appears in no sense line, so its sense string is empty.
    assertEquals("", s.getWords().get(2).getSensesString());
    assertEquals("ceara", new Phonetics("").getSound("Ceará"));
  }

  @Test
  public void semanticDatabaseAnswersFromItsFile() throws Exception {
    SemanticDB db = new SemanticDB(file("00001n cidade fortaleza\n00002n fortaleza castelo\n"));
    ListString senses = db.getWordSenses("Fortaleza", "fortaleza", "N");
    // Both lines contain fortaleza, so two senses come back, and index 1 is the second line's key.
    assertEquals(2, senses.size());
    assertEquals("00002n", senses.get(1));
    // getSenseWords for 00002n gives fortaleza then castelo, so index 1 is castelo.
    assertEquals("castelo", db.getSenseWords("00002n").get(1));
    SenseInfo info = db.getSenseInfo("00001n");
    assertEquals("00001n", info.getSense());
    assertEquals("cidade", info.getWords().get(0));
  }

  @Test
  public void parseTreesAreBuiltAndWalked() {
    ParseTree tree = new ParseTree(new Node("S"));
    TreeNode np = new TreeNode(new Node("NP"));
    np.appendChild(new TreeNode(new Node("N")));
    tree.hangChild(np);
    tree.hangChild(new TreeNode(new Node("VP")));
    assertEquals(2, tree.numChildren());
    assertEquals("NP", tree.nthChildRef(0).getInformation().getLabel());

    List<String> preorder = new ArrayList<>();
    PreorderIteratorNode it = tree.begin();
    // Four increments visit S, NP, N and VP in preorder. The last increment moves past VP, which
    // is why the decrement below lands back on VP.
    for (int i = 0; i < 4; i++, it.operator_increment()) preorder.add(new TreeNode(it).getInfo().getLabel());
    assertEquals(List.of("S", "NP", "N", "VP"), preorder);
    it.operator_decrement();
    assertEquals("VP", new TreeNode(it).getInfo().getLabel());
    SiblingIteratorNode sibling = tree.siblingBegin();
    sibling.operator_increment();
    // siblingBegin starts at the root's first child NP, so one increment reaches VP.
    assertEquals("VP", new TreeNode(new PreorderIteratorNode(sibling)).getInfo().getLabel());
    // The first child of NP is N, whose parent is NP.
    assertEquals("NP", new TreeNode(tree.nthChildRef(0).nthChildRef(0).getParent()).getInfo().getLabel());

    Sentence s = new Sentence(new Tokenizer("").tokenize("Chove"));
    assertFalse(s.isParsed());
    // The test expects the sentence to keep its own copy, because clearing tree below still leaves
    // 2 children in the sentence's tree.
    s.setParseTree(tree);
    s.setDepTree(new DepTree());
    assertTrue(s.isParsed() && s.isDepParsed());
    assertEquals("NP", s.getParseTree().nthChildRef(0).getInfo().getLabel());
    tree.clear();
    assertTrue(tree.empty());
    assertEquals(2, s.getParseTree().numChildren());

    Word word = s.getWords().get(0);
    Node node = tree.getInfo();
    node.setWord(word);
    // Deleting the proxy returned by getWord is expected to leave word readable, as the next
    // assert checks.
    node.getWord().delete();
    assertEquals("Chove", word.getForm());
  }

  @Test
  public void vectorsHoldCopiesOfLists() {
    ListString list = new ListString();
    list.pushBack("a");
    VectorListString v = new VectorListString(1);
    v.pushBack(list);
    list.pushBack("b");
    v.set(0, list);
    v.reserve(10);
    // The vector starts with one empty list and pushBack adds a second, so size is 2. reserve(10)
    // then raises capacity to 10.
    assertEquals(2, v.size());
    assertEquals(10, v.capacity());
    // Slot 0 holds the copy made by set, with a and b. Slot 1 holds the copy pushed before b was
    // added, so its size stays 1.
    assertEquals(2, v.get(0).size());
    assertEquals(1, v.get(1).size());
    v.clear();
    assertTrue(v.empty());
  }
}
