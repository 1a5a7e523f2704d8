package app.contracts

import androidx.activity.result.contract.ActivityResultContracts

/**
 * The file chooser for an export: asks the user where to create a document under the suggested
 * name and answers its Uri, or null when cancelled. Kind 0, the only one the code asks for, is the
 * certificate PDF.
 */
class ExportContract(kind: Int) : ActivityResultContracts.CreateDocument("application/pdf")
