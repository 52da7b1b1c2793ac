package it.dalvara.windmanager.model.lineinfo

/**
 * Element of VasResponse.data. No caller reads an element's fields, so it declares none.
 */
class Vas
