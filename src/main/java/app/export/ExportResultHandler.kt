package app.export

/** The export's result handler is the certificate export action (its Uri variant). */
typealias ExportResultHandler = app.onboarding.CertificateExportAction
