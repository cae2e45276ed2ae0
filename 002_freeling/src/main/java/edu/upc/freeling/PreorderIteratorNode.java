/*
 * Wraps a native preorder iterator over tree nodes, built empty, as a copy of another iterator,
 * from a TreeNode or from a SiblingIteratorNode. It extends GenericIteratorNode, and its step
 * methods return new wrappers whose ownership depends on the overload.
 */
package edu.upc.freeling;

public class PreorderIteratorNode extends GenericIteratorNode {
  private long swigCPtr;

  protected PreorderIteratorNode(long cPtr, boolean cMemoryOwn) {
    super(freelingJNI.PreorderIteratorNode_SWIGUpcast(cPtr), cMemoryOwn);
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PreorderIteratorNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        freelingJNI.delete_PreorderIteratorNode(swigCPtr);
      }
      swigCPtr = 0;
    }
    super.delete();
  }

  public PreorderIteratorNode() {
    this(freelingJNI.new_PreorderIteratorNode__SWIG_0(), true);
  }

  public PreorderIteratorNode(PreorderIteratorNode n) {
    // Copies n; a null n reaches native code as address 0.
    this(freelingJNI.new_PreorderIteratorNode__SWIG_1(getCPtr(n), n), true);
  }

  public PreorderIteratorNode(TreeNode tn) {
    this(freelingJNI.new_PreorderIteratorNode__SWIG_2(TreeNode.getCPtr(tn), tn), true);
  }

  public PreorderIteratorNode(SiblingIteratorNode n) {
    this(freelingJNI.new_PreorderIteratorNode__SWIG_3(SiblingIteratorNode.getCPtr(n), n), true);
  }

  public PreorderIteratorNode operator_increment() {
    // Ownership false: this wrapper never frees the native iterator it points to, so deleting it
    // leaves that iterator alone.
    return new PreorderIteratorNode(freelingJNI.PreorderIteratorNode_operator_increment__SWIG_0(swigCPtr, this), false);
  }

  public PreorderIteratorNode operator_decrement() {
    return new PreorderIteratorNode(freelingJNI.PreorderIteratorNode_operator_decrement__SWIG_0(swigCPtr, this), false);
  }

  public PreorderIteratorNode operator_increment(int i) {
    // Ownership true: the returned native iterator belongs to the new wrapper, which frees it on
    // delete() or finalization.
    return new PreorderIteratorNode(freelingJNI.PreorderIteratorNode_operator_increment__SWIG_1(swigCPtr, this, i), true);
  }

  public PreorderIteratorNode operator_decrement(int i) {
    return new PreorderIteratorNode(freelingJNI.PreorderIteratorNode_operator_decrement__SWIG_1(swigCPtr, this, i), true);
  }

}
