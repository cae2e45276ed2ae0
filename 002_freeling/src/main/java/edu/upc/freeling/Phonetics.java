/*
 * Wraps a native object built from a config file path; getSound maps one word string to a result
 * string, and analyze runs on a Sentence or a ListSentence batch.
 */
package edu.upc.freeling;

public class Phonetics {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Phonetics(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Phonetics obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_Phonetics(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Phonetics(String cfgFile) {
    this(freelingJNI.new_Phonetics(cfgFile), true);
  }

  public String getSound(String word) {
    return freelingJNI.Phonetics_getSound(swigCPtr, this, word);
  }

  public void analyze(Sentence s) {
    // The Sentence wrapper is passed alongside its address so it stays reachable, and unfinalized,
    // until the native call returns.
    freelingJNI.Phonetics_analyze__SWIG_0(swigCPtr, this, Sentence.getCPtr(s), s);
  }

  public void analyze(ListSentence batch) {
    freelingJNI.Phonetics_analyze__SWIG_1(swigCPtr, this, ListSentence.getCPtr(batch), batch);
  }

}
