/*
 * Each call builds either an adapter over the owner's picker items when kind is 0, or for any
 * other kind a list that starts with the field's empty value ("Select" when null) followed by each
 * option title.
 */
package app.classpath

import app.form.ChoiceFieldPresenter

internal class PickerFactory(
    private val owner: PickerOwner,
    private val kind: Int
): () -> Any {

    override operator fun invoke(): Any {
        return when (kind) {
            0 -> PickerAdapter(owner.theme,  owner.pickerItems)
            else -> {
                val hints = ArrayList<CharSequence>(2)
                hints.add((owner.fieldPresenter as ChoiceFieldPresenter).field.emptyValue ?: "Select")
                hints.addAll((owner.fieldPresenter as ChoiceFieldPresenter).field.options.map { it.title })
                listOf(*hints.toTypedArray())
            }
        }
    }
}
