/*
 * Wraps a native sentence splitter held by a raw pointer: the constructor builds it from a file
 * name, split groups words into sentences, and delete hands the native object back once if this
 * wrapper owns it.
 */
package edu.upc.freeling;

public class Splitter {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected Splitter(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(Splitter obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        freelingJNI.delete_Splitter(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public Splitter(String Fn) {
    this(freelingJNI.new_Splitter(Fn), true);
  }

  public ListSentence split(ListWord lw, boolean flush) {
    // The returned list is flagged as owner of its native pointer, and flush is passed through
    // unchanged.
    return new ListSentence(freelingJNI.Splitter_split(swigCPtr, this, ListWord.getCPtr(lw), lw, flush), true);
  }

}
