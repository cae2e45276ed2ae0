/*
 * Holds a native analyzer loaded from a path and applies it to a Sentence or a ListSentence batch;
 * the public constructor marks the wrapper as owner, so delete() or finalization frees the native
 * object.
 */
package edu.upc.freeling;

public class Ner {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Ner(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Ner obj) {
    // A null wrapper becomes address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Ner(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Ner(String path) {
    this(freelingJNI.new_Ner(path), true);
  }

  public void analyze(Sentence s) {
    freelingJNI.Ner_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(s), s);
  }

  public void analyze(ListSentence batch) {
    freelingJNI.Ner_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(batch), batch);
  }

}
