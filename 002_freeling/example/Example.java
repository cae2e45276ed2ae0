/*
 * Runs FreeLing in a fixed order: the text is tokenized and split into sentences. The numbers,
 * punctuation, named-entity and tagging analyzers then update that same sentence list in place,
 * before the loop reads every word.
 */
import edu.upc.freeling.*;

/** Tokenizes, splits and tags a Portuguese sentence, and prints each word's form and tag. */
public class Example {
  public static void main(String[] args) {
    String data = "/usr/local/share/freeling/pt/";
    ListWord words = new Tokenizer(data + "tokenizer.dat").tokenize("O congresso Afiliados Brasil será em Fortaleza, em 2013.");
    // Passing true flushes, so text after the last sentence end still forms a sentence.
    ListSentence sentences = new Splitter(data + "splitter.dat").split(words, true);
    new Numbers("pt", ",", ".").analyze(sentences);
    new Punts(data + "punct.dat").analyze(sentences);
    new Ner(data + "np.dat").analyze(sentences);
    new RelaxTagger(data + "constr_gram.dat", 500, 670.0, 0.001, true, 1).analyze(sentences);
    for (ListSentenceIterator it = new ListSentenceIterator(sentences); it.hasNext();) {
      VectorWord sentence = it.next().getWords();
      for (int i = 0; i < sentence.size(); i++) {
        System.out.println(sentence.get(i).getForm() + " " + sentence.get(i).getTag());
      }
    }
  }
}
