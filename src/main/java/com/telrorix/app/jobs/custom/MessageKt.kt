package com.telrorix.app.jobs.custom
