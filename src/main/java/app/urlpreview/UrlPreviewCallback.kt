package app.urlpreview

/** The row a link preview is loaded for; UrlPreviewBinder fills it once the preview is there. */
interface UrlPreviewCallback
