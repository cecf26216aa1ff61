package com.ralbenex.accountservices.logic.viewCtl.mem

/** What the membership page's controller tells a page when its state changes: the product shown. */
class MemViewModule(val product: com.ralbenex.accountservices.moudle.v2.ProductDataV2?)
