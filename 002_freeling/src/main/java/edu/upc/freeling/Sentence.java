/*
 * Wraps a native sentence that is also usable as a ListWord. The object keeps two handles: its own
 * for Sentence calls, and an upcast one given to the ListWord base. Accessors differ in ownership:
 * tree getters and operator_assignment return non-owning views, while getWords, wordsBegin and
 * wordsEnd return wrappers marked as owned.
 */
package edu.upc.freeling;

public class Sentence extends ListWord {
  /**
   * Separate from the base class handle, because the upcast value from freelingJNI is what
   * ListWord stores.
   */
  private long swigCPtr;
  
  protected Sentence(long cPtr, boolean cMemoryOwn) {
    // The same ownership flag goes to the base, and swigCMemOwn, used in delete() below, is that
    // inherited field.
    super(freelingJNI.Sentence_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(Sentence obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Frees the Sentence through its own handle first, clearing the shared owner flag, and only then
   * runs super.delete() for the base part.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Sentence(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }
  
  public Sentence() {
    this(freelingJNI.new_Sentence__SWIG_0(), true);
  }
  
  public Sentence(ListWord arg0) {
    // Builds a new owned native sentence from a plain word list; a null list passes handle 0.
    this(freelingJNI.new_Sentence__SWIG_1(ListWord.getCPtr(arg0), arg0), true);
  }
  
  public Sentence(Sentence arg0) {
    this(freelingJNI.new_Sentence__SWIG_2(Sentence.getCPtr(arg0), arg0), true);
  }
  
  public Sentence operator_assignment(Sentence arg0) {
    // The result wraps the handle returned by native code with ownership false, so deleting it
    // frees nothing.
    return new Sentence(freelingJNI.Sentence_operator_assignment(swigCPtr, this, Sentence.getCPtr(arg0), arg0), false);
  }
  
  public long numKbest() {
    return freelingJNI.Sentence_numKbest(swigCPtr, this);
  }
  
  public void setParseTree(ParseTree arg0) {
    freelingJNI.Sentence_setParseTree(swigCPtr, this, ParseTree.getCPtr(arg0), arg0);
  }
  
  public ParseTree getParseTree() {
    // Non-owning view: the returned ParseTree wrapper will not free the tree when deleted.
    return new ParseTree(freelingJNI.Sentence_getParseTree(swigCPtr, this), false);
  }
  
  public boolean isParsed() {
    return freelingJNI.Sentence_isParsed(swigCPtr, this);
  }
  
  public DepTree getDepTree() {
    // Also non-owning, like getParseTree.
    return new DepTree(freelingJNI.Sentence_getDepTree(swigCPtr, this), false);
  }
  
  public void setDepTree(DepTree arg0) {
    freelingJNI.Sentence_setDepTree(swigCPtr, this, DepTree.getCPtr(arg0), arg0);
  }
  
  public boolean isDepParsed() {
    return freelingJNI.Sentence_isDepParsed(swigCPtr, this);
  }
  
  public VectorWord getWords() {
    // Marked as owned, so the returned VectorWord frees its native memory on its own delete(),
    // separately from this Sentence.
    return new VectorWord(freelingJNI.Sentence_getWords(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_sentence__iterator wordsBegin() {
    // wordsBegin and wordsEnd each return an opaque iterator holder; these expose no methods of
    // their own.
    return new SWIGTYPE_p_sentence__iterator(freelingJNI.Sentence_wordsBegin(swigCPtr, this), true);
  }
  
  public SWIGTYPE_p_sentence__iterator wordsEnd() {
    return new SWIGTYPE_p_sentence__iterator(freelingJNI.Sentence_wordsEnd(swigCPtr, this), true);
  }
  
}
