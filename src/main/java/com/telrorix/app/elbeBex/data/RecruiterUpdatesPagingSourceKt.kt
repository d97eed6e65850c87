package com.telrorix.app.elbeBex.data
