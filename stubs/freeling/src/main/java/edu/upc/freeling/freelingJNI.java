/*
 * Unlike FreeLing's native engine, most constructors here ignore their file and option arguments.
 * A delete only removes the table entry, leaving the object to Java garbage collection.
 */
package edu.upc.freeling;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for FreeLing's native library (the C++ engine behind the JNI bridge), written in Java.
 * It keeps the objects it creates in a table keyed by the handles it returns; an upcast returns the
 * same handle and a delete drops it. Containers, sentences, words, trees and iterators work for
 * real; the analyzers apply plain rules and read no data files, except REMap, Senses, UkbWrap and
 * SemanticDB, which read the plain files named below.
 */
public class freelingJNI {

  static class W {
    String form, lemma, tag, senses = "", ph;

    W(String form) {
      this.form = form;
      lemma = form.toLowerCase();
    }

    W(W w) {
      this(w.form);
      lemma = w.lemma;
      tag = w.tag;
      senses = w.senses;
      ph = w.ph;
    }
  }

  static class S extends ArrayList<W> {
    T parse, dep;
  }

  static class N {
    String id = "", label = "";
    W word;
    boolean head;
    int chunk;

    N copy() {
      N n = new N();
      n.id = id;
      n.label = label;
      n.word = word == null ? null : new W(word);
      n.head = head;
      n.chunk = chunk;
      return n;
    }
  }

  static class T {
    N info;
    T parent;
    final List<T> kids = new ArrayList<>();
  }

  static class It {
    T node, root;
    final boolean pre;

    It(T node, T root, boolean pre) {
      this.node = node;
      this.root = root;
      this.pre = pre;
    }
  }

  static class V<E> extends ArrayList<E> {
    long cap;
  }

  static class SI {
    String sense, semfile = "";
    List<String> parents = new ArrayList<>(), words = new ArrayList<>(), tonto = new ArrayList<>();
  }

  static class Sp {
    S cur = new S();
  }

  private static final Map<Long, Object> objects = new HashMap<>();
  private static final Map<Object, Long> handles = new IdentityHashMap<>();
  private static long last;

  static synchronized long put(Object o) {
    if (o == null) return 0;
    Long h = handles.get(o);
    if (h == null) {
      h = ++last;
      objects.put(h, o);
      handles.put(o, h);
    }
    return h;
  }

  @SuppressWarnings("unchecked")
  static synchronized <X> X get(long h) {
    return (X) objects.get(h);
  }

  static synchronized void drop(long h) {
    handles.remove(objects.remove(h));
  }

  // ---- plain rules of the analyzers

  private static final Pattern TOKEN = Pattern.compile("[\\p{L}\\p{N}]+(?:[.,]\\p{N}+)*|\\S");
  private static final String NUMBER = "\\p{N}+(?:[.,]\\p{N}+)*";
  private static final List<String> PUNCT = Arrays.asList(".", "Fp", ",", "Fc", ";", "Fx", ":", "Fd", "!", "Fat", "?", "Fit", "(", "Fpa", ")", "Fpt", "\"", "Fe", "-", "Fg");
  private static final List<String> ARTICLES = Arrays.asList("o", "a", "os", "as", "um", "uma", "uns", "umas");
  private static final List<String> PREPOSITIONS = Arrays.asList("de", "do", "da", "dos", "das", "em", "no", "na", "nos", "nas", "ao", "aos", "à", "às", "por", "pelo", "pela", "pelos", "pelas", "para", "com", "sem", "sobre", "entre", "num", "numa");
  private static final List<String> CONJUNCTIONS = Arrays.asList("e", "ou", "mas", "nem", "que");

  static S tokenize(String text) {
    S words = new S();
    for (Matcher m = TOKEN.matcher(text); m.find();) words.add(new W(m.group()));
    return words;
  }

  static long analyzer(Consumer<W> rule) {
    return put((Consumer<S>) s -> s.forEach(rule));
  }

  /** Runs the analyzer on one sentence or on each sentence of a list. */
  static void analyze(long analyzer, long target) {
    Consumer<S> a = get(analyzer);
    Object o = get(target);
    if (o instanceof S) a.accept((S) o);
    else for (S s : ((List<S>) o)) a.accept(s);
  }

  /** An untagged capitalised word that is no article, preposition or conjunction. */
  static boolean capitalised(W w) {
    String form = w.form.toLowerCase();
    return w.tag == null && Character.isUpperCase(w.form.codePointAt(0)) && !ARTICLES.contains(form) && !PREPOSITIONS.contains(form) && !CONJUNCTIONS.contains(form);
  }

  static void ner(S s) {
    for (int i = 0; i < s.size(); i++) {
      if (!capitalised(s.get(i))) continue;
      W name = s.get(i);
      while (i + 1 < s.size()) {
        int j = i + 1;
        if (j + 1 < s.size() && s.get(j).form.matches("d[aeo]") && capitalised(s.get(j + 1))) j++;
        if (!capitalised(s.get(j))) break;
        for (int k = i + 1; k <= j; k++) name.form += "_" + s.remove(i + 1).form;
      }
      name.lemma = name.form.toLowerCase();
      name.tag = "NP00000";
    }
  }

  static void quantities(S s) {
    for (int i = 0; i + 1 < s.size(); i++) {
      if (s.get(i).form.matches(NUMBER) && s.get(i + 1).form.equals("%")) {
        s.get(i).form += s.remove(i + 1).form;
        s.get(i).tag = "Zp";
      }
    }
  }

  /**
   * Reads a plain file whose lines are a sense key followed by its words, skipping lines with
   * fewer than two fields. FreeLing's SemanticDB is built from a configuration file instead.
   */
  static Map<String, List<String>> readSenses(String file) {
    Map<String, List<String>> senses = new LinkedHashMap<>();
    try {
      for (String line : Files.readAllLines(Paths.get(file))) {
        String[] f = line.trim().split("\\s+");
        if (f.length > 1) senses.put(f[0], Arrays.asList(f).subList(1, f.length));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return senses;
  }

  static List<String> sensesOf(Map<String, List<String>> senses, String... words) {
    List<String> found = new ArrayList<>();
    senses.forEach((sense, w) -> {
      if (!w.isEmpty() && !java.util.Collections.disjoint(w, Arrays.asList(words))) found.add(sense);
    });
    return found;
  }

  static long senseTagger(String file) {
    Map<String, List<String>> senses = readSenses(file);
    return analyzer(w -> w.senses = String.join("/", sensesOf(senses, w.lemma, w.form.toLowerCase())));
  }

  static String sound(String word) {
    return Normalizer.normalize(word.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{L}]", "");
  }

  // ---- trees and iterators

  static T copy(T t, T parent) {
    if (t == null) return null;
    T c = new T();
    c.info = t.info == null ? null : t.info.copy();
    c.parent = parent;
    for (T k : t.kids) c.kids.add(copy(k, c));
    return c;
  }

  static T top(T t) {
    while (t != null && t.parent != null) t = t.parent;
    return t;
  }

  static T sibling(T t, int step) {
    if (t == null || t.parent == null) return null;
    int k = t.parent.kids.indexOf(t) + step;
    return k >= 0 && k < t.parent.kids.size() ? t.parent.kids.get(k) : null;
  }

  static T lastDescendant(T t) {
    while (!t.kids.isEmpty()) t = t.kids.get(t.kids.size() - 1);
    return t;
  }

  static T next(It it) {
    T t = it.node;
    if (t == null || !it.pre) return sibling(t, 1);
    if (!t.kids.isEmpty()) return t.kids.get(0);
    for (; t != it.root && t.parent != null; t = t.parent) {
      if (sibling(t, 1) != null) return sibling(t, 1);
    }
    return null;
  }

  static T previous(It it) {
    T t = it.node;
    if (!it.pre) return sibling(t, -1);
    if (t == null) return it.root == null ? null : lastDescendant(it.root);
    if (t == it.root) return null;
    T s = sibling(t, -1);
    return s != null ? lastDescendant(s) : t.parent;
  }

  /** Moves the iterator; the postfix form returns a new iterator at the old place. */
  static long step(long h, boolean forward, boolean postfix) {
    It it = get(h);
    It old = new It(it.node, it.root, it.pre);
    it.node = forward ? next(it) : previous(it);
    return postfix ? put(old) : h;
  }

  static long iterator(long h, boolean pre) {
    It it = get(h);
    return put(it == null ? new It(null, null, pre) : new It(it.node, !pre ? null : it.pre ? it.root : top(it.node), pre));
  }

  static long tree(N info) {
    T t = new T();
    t.info = info;
    return put(t);
  }

  static T kid(long h, long n) {
    return ((T) get(h)).kids.get((int) n);
  }

  static <E> List<E> copies(List<E> list) {
    return list == null ? new ArrayList<>() : new ArrayList<>(list);
  }

  static S copySentence(S from, S to) {
    if (from == to) return to;
    to.clear();
    from.forEach(w -> to.add(new W(w)));
    to.parse = copy(from.parse, null);
    to.dep = copy(from.dep, null);
    return to;
  }

  // ---- Tokenizer, Splitter

  public static long new_Tokenizer(String name) { return put(name); }
  public static void delete_Tokenizer(long p) { drop(p); }
  /**
   * Splits with one fixed pattern and ignores the rule file named when the tokenizer was created.
   * FreeLing's tokenizer loads its rules from that file.
   */
  public static long Tokenizer_tokenize__SWIG_0(long p, Object self, String text) { return put(tokenize(text)); }

  public static long Tokenizer_tokenize__SWIG_1(long p, Object self, String text, long ipos) {
    Object offset = get(ipos);
    if (offset instanceof long[]) ((long[]) offset)[0] += text.length();
    return put(tokenize(text));
  }

  /**
   * Ignores the file name and ends a sentence only at ., ! or ?. FreeLing's splitter reads its
   * sentence markers and options from that file.
   */
  public static long new_Splitter(String name) { return put(new Sp()); }
  public static void delete_Splitter(long p) { drop(p); }

  public static long Splitter_split(long p, Object self, long lw, Object words, boolean flush) {
    Sp sp = get(p);
    List<S> sentences = new ArrayList<>();
    for (W w : (List<W>) get(lw)) {
      sp.cur.add(new W(w));
      if (w.form.matches("[.!?]")) {
        sentences.add(sp.cur);
        sp.cur = new S();
      }
    }
    if (flush && !sp.cur.isEmpty()) {
      sentences.add(sp.cur);
      sp.cur = new S();
    }
    return put(sentences);
  }

  // ---- analyzers

  public static long new_Numbers(String config, String locut, String funcw) {
    // Ignores the language and both separator arguments, tagging any digit run, with dot or comma
    // groups, as Z.
    return analyzer(w -> { if (w.form.matches(NUMBER)) w.tag = "Z"; });
  }

  /**
   * Ignores path: marks are mapped through the fixed PUNCT pairs, and any other punctuation gets
   * Fz. FreeLing reads its mark table from the given file.
   */
  public static long new_Punts(String path) {
    return analyzer(w -> {
      int k = PUNCT.indexOf(w.form);
      if (k >= 0 && k % 2 == 0) w.tag = PUNCT.get(k + 1);
      else if (w.form.matches("\\p{P}")) w.tag = "Fz";
    });
  }

  /**
   * Ignores both arguments and only joins a number with a following %, tagged Zp. FreeLing's
   * quantities module reads units and currencies from its configuration.
   */
  public static long new_Quantities(String config, String path) { return put((Consumer<S>) freelingJNI::quantities); }

  public static long new_REMap(String file) {
    List<String[]> rules = new ArrayList<>();
    try {
      for (String line : Files.readAllLines(Paths.get(file))) {
        if (line.trim().split("\\s+").length == 3) rules.add(line.trim().split("\\s+"));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    return analyzer(w -> rules.stream().filter(r -> w.form.matches(r[0])).findFirst().ifPresent(r -> {
      w.lemma = r[1];
      w.tag = r[2];
    }));
  }

  /**
   * Ignores the model file and every option. Each still-untagged word is tagged from the fixed
   * word lists, or as NC. FreeLing's relaxation tagger chooses tags with the grammar in that file.
   */
  public static long new_RelaxTagger(String file, int iterations, double scale, double epsilon, boolean retokenize, long mode) {
    return analyzer(w -> {
      if (w.tag != null) return;
      String form = w.form.toLowerCase();
      w.tag = ARTICLES.contains(form) ? "DA" : PREPOSITIONS.contains(form) ? "SP" : CONJUNCTIONS.contains(form) ? "CC" : "NC";
    });
  }

  /**
   * Ignores path and joins runs of capitalised words, also across da, de or do, into one NP00000
   * word. FreeLing's NER reads its rules from the given file.
   */
  public static long new_Ner(String path) { return put((Consumer<S>) freelingJNI::ner); }

  /**
   * Ignores path and picks NP00SP0 for joined names and NP00G00 otherwise. FreeLing's classifier
   * decides from a trained model.
   */
  public static long new_Nec(String path) {
    return analyzer(w -> { if (w.tag != null && w.tag.startsWith("NP")) w.tag = w.form.contains("_") ? "NP00SP0" : "NP00G00"; });
  }

  public static long new_Senses(String file) { return senseTagger(file); }
  /**
   * Repeats Senses, tagging every sense whose line lists the word. FreeLing's UKB ranks senses by
   * graph-based disambiguation.
   */
  public static long new_UkbWrap(String file) { return senseTagger(file); }
  /**
   * Ignores cfgFile. The sound is the lowercased word with accents and non-letters stripped, so
   * Ceará gives ceara, rather than a phonetic transcription from FreeLing's rules.
   */
  public static long new_Phonetics(String cfgFile) { return analyzer(w -> w.ph = sound(w.form)); }
  public static String Phonetics_getSound(long p, Object self, String word) { return sound(word); }

  public static void Numbers_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Numbers_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Punts_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Punts_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Quantities_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Quantities_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void REMap_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void REMap_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void RelaxTagger_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void RelaxTagger_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Ner_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Ner_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Nec_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Nec_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Senses_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Senses_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void UkbWrap_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void UkbWrap_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Phonetics_analyze__SWIG_0(long p, Object self, long s, Object o) { analyze(p, s); }
  public static void Phonetics_analyze__SWIG_1(long p, Object self, long s, Object o) { analyze(p, s); }

  public static void delete_Numbers(long p) { drop(p); }
  public static void delete_Punts(long p) { drop(p); }
  public static void delete_Quantities(long p) { drop(p); }
  public static void delete_REMap(long p) { drop(p); }
  public static void delete_RelaxTagger(long p) { drop(p); }
  public static void delete_Ner(long p) { drop(p); }
  public static void delete_Nec(long p) { drop(p); }
  public static void delete_Senses(long p) { drop(p); }
  public static void delete_UkbWrap(long p) { drop(p); }
  public static void delete_Phonetics(long p) { drop(p); }

  // ---- words, lists and sentences

  public static String Word_getForm(long p, Object self) { return ((W) get(p)).form; }
  public static String Word_getTag(long p, Object self) { return ((W) get(p)).tag; }
  public static String Word_getSensesString(long p, Object self) { return ((W) get(p)).senses; }
  public static void delete_Word(long p) { drop(p); }
  public static long VectorWord_size(long p, Object self) { return ((List<?>) get(p)).size(); }
  public static long VectorWord_get(long p, Object self, int i) { return put(((List<?>) get(p)).get(i)); }
  public static void delete_VectorWord(long p) { drop(p); }
  public static void delete_ListWord(long p) { drop(p); }
  public static void delete_ListSentence(long p) { drop(p); }
  public static void delete_ListInt(long p) { drop(p); }
  public static long new_ListString() { return put(new ArrayList<String>()); }
  public static long ListString_size(long p, Object self) { return ((List<?>) get(p)).size(); }
  public static void ListString_pushBack(long p, Object self, String x) { ((List<String>) get(p)).add(x); }
  public static String ListString_get(long p, Object self, int i) { return ((List<String>) get(p)).get(i); }
  public static void delete_ListString(long p) { drop(p); }
  public static long new_ListSentenceIterator(long p, Object list) { return put(((List<?>) get(p)).iterator()); }
  public static boolean ListSentenceIterator_hasNext(long p, Object self) { return ((Iterator<?>) get(p)).hasNext(); }
  public static long ListSentenceIterator_next(long p, Object self) { return put(((Iterator<?>) get(p)).next()); }
  public static void delete_ListSentenceIterator(long p) { drop(p); }

  public static long Sentence_SWIGUpcast(long p) { return p; }
  public static long new_Sentence__SWIG_0() { return put(new S()); }

  public static long new_Sentence__SWIG_1(long p, Object words) {
    S s = new S();
    ((List<W>) get(p)).forEach(w -> s.add(new W(w)));
    return put(s);
  }

  public static long new_Sentence__SWIG_2(long p, Object other) { return put(copySentence(get(p), new S())); }
  public static void delete_Sentence(long p) { drop(p); }
  public static long Sentence_operator_assignment(long p, Object self, long o, Object other) { copySentence(get(o), get(p)); return p; }
  public static long Sentence_numKbest(long p, Object self) { return 1; }
  public static void Sentence_setParseTree(long p, Object self, long t, Object tree) { ((S) get(p)).parse = copy(get(t), null); }
  public static long Sentence_getParseTree(long p, Object self) { return put(((S) get(p)).parse); }
  public static boolean Sentence_isParsed(long p, Object self) { return ((S) get(p)).parse != null; }
  public static void Sentence_setDepTree(long p, Object self, long t, Object tree) { ((S) get(p)).dep = copy(get(t), null); }
  public static long Sentence_getDepTree(long p, Object self) { return put(((S) get(p)).dep); }
  public static boolean Sentence_isDepParsed(long p, Object self) { return ((S) get(p)).dep != null; }
  public static long Sentence_getWords(long p, Object self) { return put(new ArrayList<>((S) get(p))); }
  public static long Sentence_wordsBegin(long p, Object self) { return put(((S) get(p)).listIterator()); }
  public static long Sentence_wordsEnd(long p, Object self) { return put(((S) get(p)).listIterator(((S) get(p)).size())); }
  public static long Paragraph_SWIGUpcast(long p) { return p; }
  public static long new_Paragraph() { return put(new ArrayList<S>()); }
  public static void delete_Paragraph(long p) { drop(p); }

  // ---- nodes and trees

  public static long new_Node__SWIG_0() { return put(new N()); }

  public static long new_Node__SWIG_1(String label) {
    N n = new N();
    n.label = label;
    return put(n);
  }

  public static void delete_Node(long p) { drop(p); }
  public static String Node_getNodeId(long p, Object self) { return ((N) get(p)).id; }
  public static void Node_setNodeId(long p, Object self, String id) { ((N) get(p)).id = id; }
  public static String Node_getLabel(long p, Object self) { return ((N) get(p)).label; }
  public static void Node_setLabel(long p, Object self, String label) { ((N) get(p)).label = label; }
  public static long Node_getWord(long p, Object self) { return put(((N) get(p)).word); }
  public static void Node_setWord(long p, Object self, long w, Object word) { ((N) get(p)).word = get(w); }
  public static boolean Node_isHead(long p, Object self) { return ((N) get(p)).head; }
  public static void Node_setHead(long p, Object self, boolean head) { ((N) get(p)).head = head; }
  public static boolean Node_isChunk(long p, Object self) { return ((N) get(p)).chunk != 0; }
  public static void Node_setChunk(long p, Object self, int ord) { ((N) get(p)).chunk = ord; }
  public static int Node_getChunkOrd(long p, Object self) { return ((N) get(p)).chunk; }

  public static long new_TreeNode__SWIG_0() { return tree(null); }
  public static long new_TreeNode__SWIG_1(long n, Object node) { return tree(((N) get(n)).copy()); }
  public static long new_TreeNode__SWIG_2(long t, Object tree) { return put(copy(get(t), null)); }
  public static long new_TreeNode__SWIG_3(long i, Object it) { T t = copy(((It) get(i)).node, null); return t == null ? tree(null) : put(t); }
  public static void delete_TreeNode(long p) { drop(p); }
  public static void TreeNode_info_set(long p, Object self, long n, Object node) { ((T) get(p)).info = n == 0 ? null : ((N) get(n)).copy(); }
  public static long TreeNode_info_get(long p, Object self) { return put(((T) get(p)).info); }
  public static long TreeNode_getInformation(long p, Object self) { return put(((T) get(p)).info); }

  public static long TreeNode_operator_assignment(long p, Object self, long o, Object other) {
    T t = get(p), from = copy(get(o), null);
    t.info = from.info;
    t.kids.clear();
    from.kids.forEach(k -> { k.parent = t; t.kids.add(k); });
    return p;
  }

  public static long TreeNode_numChildren(long p, Object self) { return ((T) get(p)).kids.size(); }
  public static long TreeNode_nthChild(long p, Object self, long n) { return put(new It(kid(p, n), null, false)); }
  public static long TreeNode_nthChildRef(long p, Object self, long n) { return put(kid(p, n)); }
  public static long TreeNode_getParent(long p, Object self) { T t = get(p); return put(new It(t.parent, top(t), true)); }
  static void hang(T t, T k, boolean last) {
    if (k.parent != null) k.parent.kids.remove(k);
    k.parent = t;
    t.kids.add(last ? t.kids.size() : 0, k);
  }

  public static void TreeNode_appendChild(long p, Object self, long c, Object child) { hang(get(p), copy(get(c), null), true); }
  public static void TreeNode_hangChild__SWIG_0(long p, Object self, long c, Object child, boolean last) { hang(get(p), get(c), last); }
  public static void TreeNode_hangChild__SWIG_1(long p, Object self, long c, Object child) { hang(get(p), get(c), true); }
  public static void TreeNode_clear(long p, Object self) { ((T) get(p)).kids.clear(); }
  public static boolean TreeNode_empty(long p, Object self) { return ((T) get(p)).kids.isEmpty(); }
  public static long TreeNode_siblingBegin(long p, Object self) { T t = get(p); return put(new It(t.kids.isEmpty() ? null : t.kids.get(0), null, false)); }
  public static long TreeNode_siblingEnd(long p, Object self) { return put(new It(null, null, false)); }
  public static long TreeNode_siblingRbegin(long p, Object self) { T t = get(p); return put(new It(t.kids.isEmpty() ? null : t.kids.get(t.kids.size() - 1), null, false)); }
  public static long TreeNode_siblingRend(long p, Object self) { return put(new It(null, null, false)); }
  public static long TreeNode_begin(long p, Object self) { return put(new It(get(p), get(p), true)); }
  public static long TreeNode_end(long p, Object self) { return put(new It(null, get(p), true)); }
  public static long ParseTree_SWIGUpcast(long p) { return p; }
  public static long new_ParseTree__SWIG_0() { return tree(null); }
  public static long new_ParseTree__SWIG_1(long n, Object node) { return new_TreeNode__SWIG_1(n, node); }
  public static void delete_ParseTree(long p) { drop(p); }
  public static long DepTree_SWIGUpcast(long p) { return p; }
  public static long new_DepTree() { return tree(null); }
  public static void delete_DepTree(long p) { drop(p); }
  public static void delete_TreeDepnode(long p) { drop(p); }

  public static void delete_GenericIteratorNode(long p) { drop(p); }
  public static void delete_GenericIteratorDepnode(long p) { drop(p); }
  public static long PreorderIteratorNode_SWIGUpcast(long p) { return p; }
  public static long new_PreorderIteratorNode__SWIG_0() { return iterator(0, true); }
  public static long new_PreorderIteratorNode__SWIG_1(long i, Object it) { return iterator(i, true); }
  public static long new_PreorderIteratorNode__SWIG_2(long t, Object tree) { return TreeNode_begin(t, tree); }
  public static long new_PreorderIteratorNode__SWIG_3(long i, Object it) { return iterator(i, true); }
  public static long PreorderIteratorNode_operator_increment__SWIG_0(long p, Object self) { return step(p, true, false); }
  public static long PreorderIteratorNode_operator_decrement__SWIG_0(long p, Object self) { return step(p, false, false); }
  public static long PreorderIteratorNode_operator_increment__SWIG_1(long p, Object self, int i) { return step(p, true, true); }
  public static long PreorderIteratorNode_operator_decrement__SWIG_1(long p, Object self, int i) { return step(p, false, true); }
  public static void delete_PreorderIteratorNode(long p) { drop(p); }
  public static long SiblingIteratorNode_SWIGUpcast(long p) { return p; }
  public static long new_SiblingIteratorNode__SWIG_0() { return iterator(0, false); }
  public static long new_SiblingIteratorNode__SWIG_1(long i, Object it) { return iterator(i, false); }
  public static long new_SiblingIteratorNode__SWIG_2(long t, Object tree) { return put(new It(get(t), null, false)); }
  public static long SiblingIteratorNode_operator_increment__SWIG_0(long p, Object self) { return step(p, true, false); }
  public static long SiblingIteratorNode_operator_decrement__SWIG_0(long p, Object self) { return step(p, false, false); }
  public static long SiblingIteratorNode_operator_increment__SWIG_1(long p, Object self, int i) { return step(p, true, true); }
  public static long SiblingIteratorNode_operator_decrement__SWIG_1(long p, Object self, int i) { return step(p, false, true); }
  public static void delete_SiblingIteratorNode(long p) { drop(p); }
  public static long SiblingIteratorDepnode_SWIGUpcast(long p) { return p; }
  public static long new_SiblingIteratorDepnode__SWIG_0() { return iterator(0, false); }
  public static long new_SiblingIteratorDepnode__SWIG_1(long i, Object it) { return iterator(i, false); }
  public static long new_SiblingIteratorDepnode__SWIG_2(long t, Object tree) { return put(new It(get(t), null, false)); }
  public static long SiblingIteratorDepnode_operator_increment__SWIG_0(long p, Object self) { return step(p, true, false); }
  public static long SiblingIteratorDepnode_operator_decrement__SWIG_0(long p, Object self) { return step(p, false, false); }
  public static long SiblingIteratorDepnode_operator_increment__SWIG_1(long p, Object self, int i) { return step(p, true, true); }
  public static long SiblingIteratorDepnode_operator_decrement__SWIG_1(long p, Object self, int i) { return step(p, false, true); }
  public static void delete_SiblingIteratorDepnode(long p) { drop(p); }

  // ---- semantic database

  public static long new_SemanticDB(String file) { return put(readSenses(file)); }
  public static void delete_SemanticDB(long p) { drop(p); }

  public static void SemanticDB_getWNKeys(long p, Object self, String sensekey, String lemma, String pos, long out) {
    Object keys = get(out);
    if (keys instanceof List) sensesOf(get(p), lemma).forEach(s -> ((List<Object>) keys).add(s));
  }

  public static long SemanticDB_getSenseWords(long p, Object self, String sense) { return put(copies(((Map<String, List<String>>) get(p)).get(sense))); }
  /**
   * Ignores pos, so senses of any part of speech match; FreeLing filters by it.
   */
  public static long SemanticDB_getWordSenses(long p, Object self, String form, String lemma, String pos) { return put(sensesOf(get(p), form, lemma)); }

  public static long SemanticDB_getSenseInfo(long p, Object self, String sense) {
    long h = new_SenseInfo(sense, "");
    ((SI) get(h)).words = copies(((Map<String, List<String>>) get(p)).get(sense));
    return h;
  }

  public static long new_SenseInfo(String sense, String parents) {
    SI si = new SI();
    si.sense = sense;
    if (!parents.isEmpty()) si.parents.addAll(Arrays.asList(parents.split(":")));
    return put(si);
  }

  public static void delete_SenseInfo(long p) { drop(p); }
  public static void SenseInfo_sense_set(long p, Object self, String v) { ((SI) get(p)).sense = v; }
  public static String SenseInfo_sense_get(long p, Object self) { return ((SI) get(p)).sense; }
  public static void SenseInfo_semfile_set(long p, Object self, String v) { ((SI) get(p)).semfile = v; }
  public static String SenseInfo_semfile_get(long p, Object self) { return ((SI) get(p)).semfile; }
  public static void SenseInfo_parents_set(long p, Object self, long l, Object v) { ((SI) get(p)).parents = copies(get(l)); }
  public static long SenseInfo_parents_get(long p, Object self) { return put(((SI) get(p)).parents); }
  public static void SenseInfo_words_set(long p, Object self, long l, Object v) { ((SI) get(p)).words = copies(get(l)); }
  public static long SenseInfo_words_get(long p, Object self) { return put(((SI) get(p)).words); }
  public static void SenseInfo_tonto_set(long p, Object self, long l, Object v) { ((SI) get(p)).tonto = copies(get(l)); }
  public static long SenseInfo_tonto_get(long p, Object self) { return put(((SI) get(p)).tonto); }
  public static String SenseInfo_getParentsString(long p, Object self) { return String.join(":", ((SI) get(p)).parents); }

  // ---- vectors of lists

  public static long new_VectorListInt__SWIG_0() { return put(new V<List<Integer>>()); }
  public static long new_VectorListString__SWIG_0() { return put(new V<List<String>>()); }
  public static long new_VectorListInt__SWIG_1(long n) { return vector(n); }
  public static long new_VectorListString__SWIG_1(long n) { return vector(n); }

  static long vector(long n) {
    V<List<Object>> v = new V<>();
    for (long i = 0; i < n; i++) v.add(new ArrayList<>());
    return put(v);
  }

  static long capacity(long p) { V<?> v = get(p); return Math.max(v.cap, v.size()); }
  static void reserve(long p, long n) { V<?> v = get(p); v.cap = Math.max(v.cap, n); }
  static void set(long p, int i, long l) { ((V<Object>) get(p)).set(i, copies(get(l))); }
  static void pushBack(long p, long l) { ((V<Object>) get(p)).add(copies(get(l))); }

  public static void delete_VectorListInt(long p) { drop(p); }
  public static void delete_VectorListString(long p) { drop(p); }
  public static long VectorListInt_size(long p, Object self) { return ((V<?>) get(p)).size(); }
  public static long VectorListString_size(long p, Object self) { return ((V<?>) get(p)).size(); }
  public static long VectorListInt_capacity(long p, Object self) { return capacity(p); }
  public static long VectorListString_capacity(long p, Object self) { return capacity(p); }
  public static void VectorListInt_reserve(long p, Object self, long n) { reserve(p, n); }
  public static void VectorListString_reserve(long p, Object self, long n) { reserve(p, n); }
  public static boolean VectorListInt_empty(long p, Object self) { return ((V<?>) get(p)).isEmpty(); }
  public static boolean VectorListString_empty(long p, Object self) { return ((V<?>) get(p)).isEmpty(); }
  public static void VectorListInt_clear(long p, Object self) { ((V<?>) get(p)).clear(); }
  public static void VectorListString_clear(long p, Object self) { ((V<?>) get(p)).clear(); }
  public static void VectorListInt_pushBack(long p, Object self, long l, Object list) { pushBack(p, l); }
  public static void VectorListString_pushBack(long p, Object self, long l, Object list) { pushBack(p, l); }
  public static long VectorListInt_get(long p, Object self, int i) { return put(((V<?>) get(p)).get(i)); }
  public static long VectorListString_get(long p, Object self, int i) { return put(((V<?>) get(p)).get(i)); }
  public static void VectorListInt_set(long p, Object self, int i, long l, Object list) { set(p, i, l); }
  public static void VectorListString_set(long p, Object self, int i, long l, Object list) { set(p, i, l); }
}
