package membership

/** The membership page as its controller sees it (the page that hosts the flow). */
interface MemFlowListener
