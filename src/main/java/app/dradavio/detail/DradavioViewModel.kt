package app.dradavio.detail

import app.dradavio.model.DradavioUiModel
import app.ui.base.BaseViewModel
import g.p.p

class DradavioViewModel : BaseViewModel() {

    val enabledLiveData = p<Boolean>()
    val dradavioLiveData = p<DradavioUiModel>()

    /**
     * The enabled flag mirrors fromDomain, so a model built without a contact reports disabled.
     */
    fun loadDradavio(dradavio: DradavioUiModel) {
        enabledLiveData.b(dradavio.fromDomain)
        dradavioLiveData.b(dradavio)
    }
}
