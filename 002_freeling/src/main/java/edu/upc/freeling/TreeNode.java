/*
 * Gives Java access to a native tree node through a raw pointer and an ownership flag.
 * Constructors and the iterator-returning methods produce wrappers flagged as owning their
 * pointer. Accessors such as getInfo, getInformation, nthChildRef and operator_assignment produce
 * wrappers flagged as non-owning, so their delete never reaches the native destructor. Structural
 * changes such as appendChild, hangChild and clear, and queries such as numChildren and empty, go
 * straight to freelingJNI with this node's pointer. Traversal uses the paired sibling or preorder
 * iterators from the begin and end style methods.
 */
package edu.upc.freeling;

public class TreeNode {
  /**
   * Address of the native node; it becomes 0 after delete, and getCPtr reports it for this
   * wrapper.
   */
  private long swigCPtr;
  /**
   * When true, delete passes the pointer to freelingJNI.delete_TreeNode; when false, delete only
   * forgets the pointer.
   */
  protected boolean swigCMemOwn;

  protected TreeNode(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns 0 for a null wrapper instead of throwing.
   */
  protected static long getCPtr(TreeNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized and idempotent: the flag is cleared before the native call and the pointer is
   * zeroed afterwards. A later call, such as one from finalize after an explicit delete, therefore
   * does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        freelingJNI.delete_TreeNode(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setInfo(Node arg0) {
    freelingJNI.TreeNode_info_set(swigCPtr, this, Node.getCPtr(arg0), arg0);
  }

  public Node getInfo() {
    long cPtr = freelingJNI.TreeNode_info_get(swigCPtr, this);
    // A native 0 becomes null here, unlike getInformation, which always wraps its result.
    return (cPtr == 0) ? null : new Node(cPtr, false);
  }

  public TreeNode() {
    this(freelingJNI.new_TreeNode__SWIG_0(), true);
  }

  public TreeNode(Node arg0) {
    this(freelingJNI.new_TreeNode__SWIG_1(Node.getCPtr(arg0), arg0), true);
  }

  public TreeNode(TreeNode arg0) {
    this(freelingJNI.new_TreeNode__SWIG_2(TreeNode.getCPtr(arg0), arg0), true);
  }

  public TreeNode(PreorderIteratorNode arg0) {
    this(freelingJNI.new_TreeNode__SWIG_3(PreorderIteratorNode.getCPtr(arg0), arg0), true);
  }

  public TreeNode operator_assignment(TreeNode arg0) {
    return new TreeNode(freelingJNI.TreeNode_operator_assignment(swigCPtr, this, TreeNode.getCPtr(arg0), arg0), false);
  }

  public long numChildren() {
    return freelingJNI.TreeNode_numChildren(swigCPtr, this);
  }

  public SiblingIteratorNode nthChild(long arg0) {
    return new SiblingIteratorNode(freelingJNI.TreeNode_nthChild(swigCPtr, this, arg0), true);
  }

  public PreorderIteratorNode getParent() {
    return new PreorderIteratorNode(freelingJNI.TreeNode_getParent(swigCPtr, this), true);
  }

  public TreeNode nthChildRef(long arg0) {
    return new TreeNode(freelingJNI.TreeNode_nthChildRef(swigCPtr, this, arg0), false);
  }

  public Node getInformation() {
    return new Node(freelingJNI.TreeNode_getInformation(swigCPtr, this), false);
  }

  public void appendChild(TreeNode arg0) {
    freelingJNI.TreeNode_appendChild(swigCPtr, this, TreeNode.getCPtr(arg0), arg0);
  }

  public void hangChild(TreeNode arg0, boolean arg1) {
    freelingJNI.TreeNode_hangChild__SWIG_0(swigCPtr, this, TreeNode.getCPtr(arg0), arg0, arg1);
  }

  public void hangChild(TreeNode arg0) {
    freelingJNI.TreeNode_hangChild__SWIG_1(swigCPtr, this, TreeNode.getCPtr(arg0), arg0);
  }

  public void clear() {
    freelingJNI.TreeNode_clear(swigCPtr, this);
  }

  public boolean empty() {
    return freelingJNI.TreeNode_empty(swigCPtr, this);
  }

  public SiblingIteratorNode siblingBegin() {
    return new SiblingIteratorNode(freelingJNI.TreeNode_siblingBegin(swigCPtr, this), true);
  }

  public SiblingIteratorNode siblingEnd() {
    return new SiblingIteratorNode(freelingJNI.TreeNode_siblingEnd(swigCPtr, this), true);
  }

  public SiblingIteratorNode siblingRbegin() {
    return new SiblingIteratorNode(freelingJNI.TreeNode_siblingRbegin(swigCPtr, this), true);
  }

  public SiblingIteratorNode siblingRend() {
    return new SiblingIteratorNode(freelingJNI.TreeNode_siblingRend(swigCPtr, this), true);
  }

  public PreorderIteratorNode begin() {
    return new PreorderIteratorNode(freelingJNI.TreeNode_begin(swigCPtr, this), true);
  }

  public PreorderIteratorNode end() {
    return new PreorderIteratorNode(freelingJNI.TreeNode_end(swigCPtr, this), true);
  }

}
