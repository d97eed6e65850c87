package com.telrorix.app.homeView.technews.data.remote
