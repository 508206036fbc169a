/*
 * Publishes a model to data-bound views: loadDradavio sets the enabled flag from whether the model
 * was built from a contact, then sets the model itself.
 */
package app.dradavio.detail

import app.dradavio.model.DradavioUiModel
import app.ui.base.BaseViewModel
import androidx.lifecycle.MutableLiveData

class DradavioViewModel : BaseViewModel() {

    val enabledLiveData = MutableLiveData<Boolean>()
    val dradavioLiveData = MutableLiveData<DradavioUiModel>()

    fun loadDradavio(dradavio: DradavioUiModel) {
        enabledLiveData.value = dradavio.fromDomain
        dradavioLiveData.value = dradavio
    }
}
