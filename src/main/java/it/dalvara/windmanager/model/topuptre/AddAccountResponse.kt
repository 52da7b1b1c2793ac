/*
 * Declares a response class that inherits everything from BaseTreModelResponse and adds nothing.
 */
package it.dalvara.windmanager.model.topuptre

import it.dalvara.windmanager.service.rawmodel.BaseTreModelResponse

class AddAccountResponse : BaseTreModelResponse()
